/*
 * Binds the empty dialog layout to a FrameLayout root plus a single TextView. inflate builds the
 * view tree and passes its root to bind. Bind returns a binding when the TextView is present and
 * otherwise throws naming the missing id.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mk.noureddine.newsengine.R;

public final class FrameDialogEmptyBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView emptyView;

	private FrameDialogEmptyBinding(@NonNull FrameLayout rootView,
									@NonNull TextView emptyView) {
		this.rootView = rootView;
		this.emptyView = emptyView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FrameDialogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameDialogEmptyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the call returns the new root rather than the parent; a
		// requested attach is done by hand right after.
		View root = inflater.inflate(R.layout.frame_dialog_empty, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameDialogEmptyBinding bind(@NonNull View rootView) {
		int id;
		// A null lookup breaks to the throw, which turns the empty_view id into its resource name
		// for the exception message.
		missingId: {
			id = R.id.empty_view;
			TextView emptyView = ViewBindings.findChildViewById(rootView, id);
			if (emptyView == null) {
				break missingId;
			}

			return new FrameDialogEmptyBinding((FrameLayout) rootView, emptyView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
