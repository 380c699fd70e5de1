/*
 * Binds the keyword dialog layout, exposing an EditText and a Switch beneath a FrameLayout root.
 * inflate produces the view tree, and bind looks up the text field first and the switch second. It
 * builds the binding only when both are found.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class FrameDialogKeywordBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final EditText editTextKeyword;

	@NonNull
	public final Switch switchNotification;

	private FrameDialogKeywordBinding(@NonNull FrameLayout rootView,
									  @NonNull EditText editTextKeyword,
									  @NonNull Switch switchNotification) {
		this.rootView = rootView;
		this.editTextKeyword = editTextKeyword;
		this.switchNotification = switchNotification;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FrameDialogKeywordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameDialogKeywordBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent lends layout params without attaching, so root is the dialog's own
		// FrameLayout for bind to cast.
		View root = inflater.inflate(R.layout.frame_dialog_keyword, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameDialogKeywordBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before each lookup, so when the text field exists but
		// switch_notification does not, the break leaves id at the switch's id and the exception
		// names it; a missing text field stops the search before the switch is looked up.
		missingId: {
			id = R.id.editTextKeyword;
			EditText editTextKeyword = ViewBindings.findChildViewById(rootView, id);
			if (editTextKeyword == null) {
				break missingId;
			}

			id = R.id.switch_notification;
			Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
			if (switchNotification == null) {
				break missingId;
			}

			return new FrameDialogKeywordBinding((FrameLayout) rootView, editTextKeyword, switchNotification);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
