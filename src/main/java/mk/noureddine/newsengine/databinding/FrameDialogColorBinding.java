/*
 * Binds the color dialog layout, exposing its FrameLayout root and one TextView found by id.
 * inflate creates the view tree, and bind resolves the single child, throwing with its resource
 * name if it is absent.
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

public final class FrameDialogColorBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView emptyView;

	private FrameDialogColorBinding(@NonNull FrameLayout rootView,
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
	public static FrameDialogColorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameDialogColorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent without attaching returns the layout's own root, which bind
		// needs for its FrameLayout cast.
		View root = inflater.inflate(R.layout.frame_dialog_color, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FrameDialogColorBinding bind(@NonNull View rootView) {
		int id;
		// Only one lookup sits in this block, so any failure reports the empty_view id; the
		// message takes the full resource name from the root's resources.
		missingId: {
			id = R.id.empty_view;
			TextView emptyView = ViewBindings.findChildViewById(rootView, id);
			if (emptyView == null) {
				break missingId;
			}

			return new FrameDialogColorBinding((FrameLayout) rootView, emptyView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
