/*
 * Wraps the about dialog layout, whose only referenced view is its FrameLayout root; inflate
 * builds the tree and bind wraps it without looking up any children.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mk.noureddine.newsengine.R;

public final class FrameDialogAboutBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;


	private FrameDialogAboutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FrameDialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameDialogAboutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only informs layout params here, and attaching happens below on request, so
		// bind always receives the inflated root.
		View root = inflater.inflate(R.layout.frame_dialog_about, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameDialogAboutBinding bind(@NonNull View rootView) {
		// With no children to look up, this check is the only guard against a null root, failing
		// with the message rootView.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

        return new FrameDialogAboutBinding((FrameLayout) rootView);
    }
}
