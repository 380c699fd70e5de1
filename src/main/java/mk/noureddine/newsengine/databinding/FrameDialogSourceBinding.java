/*
 * Binds the source dialog layout: a plain View, an ImageView, an EditText and a Switch under a
 * FrameLayout root. inflate creates the view tree, and bind resolves the four ids in order. It
 * produces a binding only when all four are present and otherwise throws with the name of the
 * first one missing.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class FrameDialogSourceBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * Typed as a plain View, so only View methods are available on it without a cast.
	 */
	@NonNull
	public final View dialogSourceColor;

	@NonNull
	public final ImageView dialogSourceIcon;

	@NonNull
	public final EditText dialogSourceName;

	@NonNull
	public final Switch dialogSourceNotification;

	private FrameDialogSourceBinding(@NonNull FrameLayout rootView,
			@NonNull View dialogSourceColor,
			@NonNull ImageView dialogSourceIcon,
			@NonNull EditText dialogSourceName,
			@NonNull Switch dialogSourceNotification) {
		this.rootView = rootView;
		this.dialogSourceColor = dialogSourceColor;
		this.dialogSourceIcon = dialogSourceIcon;
		this.dialogSourceName = dialogSourceName;
		this.dialogSourceNotification = dialogSourceNotification;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FrameDialogSourceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameDialogSourceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attachToRoot false gives the root layout params while returning
		// the inflated root itself, which bind casts to FrameLayout.
		View root = inflater.inflate(R.layout.frame_dialog_source, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameDialogSourceBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run color, icon, name, notification; a break leaves id at the failing one, so if
		// the icon and name are both absent the exception names only dialog_source_icon.
		missingId: {
			id = R.id.dialog_source_color;
			View dialogSourceColor = ViewBindings.findChildViewById(rootView, id);
			if (dialogSourceColor == null) {
				break missingId;
			}

			id = R.id.dialog_source_icon;
			ImageView dialogSourceIcon = ViewBindings.findChildViewById(rootView, id);
			if (dialogSourceIcon == null) {
				break missingId;
			}

			id = R.id.dialog_source_name;
			EditText dialogSourceName = ViewBindings.findChildViewById(rootView, id);
			if (dialogSourceName == null) {
				break missingId;
			}

			id = R.id.dialog_source_notification;
			Switch dialogSourceNotification = ViewBindings.findChildViewById(rootView, id);
			if (dialogSourceNotification == null) {
				break missingId;
			}

			// Reached only after all four lookups returned non-null views, which is what lets
			// every field be declared non-null.
			return new FrameDialogSourceBinding((FrameLayout) rootView, dialogSourceColor, dialogSourceIcon,
					dialogSourceName, dialogSourceNotification);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
