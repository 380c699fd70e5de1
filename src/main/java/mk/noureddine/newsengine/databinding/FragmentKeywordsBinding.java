/*
 * Gives typed access to the keyword screen's add button, list and swipe-refresh container under a
 * FrameLayout root. The inflate overloads create the view tree and pass it to bind, which looks up
 * the three children in order. It returns a binding only when every one exists and otherwise
 * throws with the name of the first missing id.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mk.noureddine.newsengine.R;

public final class FragmentKeywordsBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FloatingActionButton fabAddKeyword;

	@NonNull
	public final ListView listViewKeywords;

	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	private FragmentKeywordsBinding(@NonNull FrameLayout rootView,
									@NonNull FloatingActionButton fabAddKeyword,
									@NonNull ListView listViewKeywords,
									@NonNull SwipeRefreshLayout swipeRefresh) {
		this.rootView = rootView;
		this.fabAddKeyword = fabAddKeyword;
		this.listViewKeywords = listViewKeywords;
		this.swipeRefresh = swipeRefresh;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentKeywordsBinding inflate(@NonNull LayoutInflater inflater,
												  @Nullable ViewGroup parent,
												  boolean attachToParent) {
		// The inflater gets the parent for layout params but does not attach, so root is always
		// the inflated FrameLayout that bind casts; adding it to the parent happens afterwards,
		// and only on request.
		View root = inflater.inflate(R.layout.fragment_keywords, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentKeywordsBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup breaks out of this block to the throw below, skipping the return, and
		// the remaining lookups are not attempted; if both listViewKeywords and swipe_refresh are
		// absent, only listViewKeywords is reported.
		missingId:
		{
			id = R.id.fabAddKeyword;
			FloatingActionButton fabAddKeyword = ViewBindings.findChildViewById(rootView, id);
			if (fabAddKeyword == null) {
				break missingId;
			}

			id = R.id.listViewKeywords;
			ListView listViewKeywords = ViewBindings.findChildViewById(rootView, id);
			if (listViewKeywords == null) {
				break missingId;
			}

			id = R.id.swipe_refresh;
			SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefresh == null) {
				break missingId;
			}

			return new FragmentKeywordsBinding((FrameLayout) rootView, fabAddKeyword, listViewKeywords,
					swipeRefresh);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
