/*
 * Holds typed references to the five views of the home screen under a RelativeLayout root. Either
 * inflate overload builds the view tree and hands its root to bind. Bind looks up each child by id
 * in a fixed order and either returns a fully filled binding or throws naming the first id it
 * could not find. All fields are final and set once by the private constructor, so a binding
 * exists only when every view was found.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mk.noureddine.newsengine.EmptyRecyclerView;
import mk.noureddine.newsengine.R;

/**
 * Home fragment layout binding.
 * */
public final class FragmentHomeBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final FloatingActionButton buttonRefresh;

	@NonNull
	public final TextView emptyView;

	@NonNull
	public final ProgressBar loadingIndicator;

	@NonNull
	public final EmptyRecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	private FragmentHomeBinding(@NonNull RelativeLayout rootView,
								@NonNull FloatingActionButton buttonRefresh,
								@NonNull TextView emptyView, @NonNull ProgressBar loadingIndicator,
								@NonNull EmptyRecyclerView recyclerView,
								@NonNull SwipeRefreshLayout swipeRefresh) {
		this.rootView = rootView;
		this.buttonRefresh = buttonRefresh;
		this.emptyView = emptyView;
		this.loadingIndicator = loadingIndicator;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated root gets no layout params from a container and is left
		// detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup parent,
											  boolean attachToParent) {
		// Passing the parent with attachToRoot false lets it supply layout params while the call
		// still returns the inflated root, not the parent, so bind always receives the view it
		// casts to RelativeLayout.
		View root = inflater.inflate(R.layout.fragment_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentHomeBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so a break leaves it at the failing id; with recycler_view
		// absent, the first three lookups pass, id holds the recycler_view id and the message
		// names it.
		missingId:
		{
			id = R.id.buttonRefresh;
			FloatingActionButton buttonRefresh = ViewBindings.findChildViewById(rootView, id);
			if (buttonRefresh == null) {
				break missingId;
			}

			id = R.id.empty_view;
			TextView emptyView = ViewBindings.findChildViewById(rootView, id);
			if (emptyView == null) {
				break missingId;
			}

			id = R.id.loading_indicator;
			ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
			if (loadingIndicator == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.swipe_refresh;
			SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
			if (swipeRefresh == null) {
				break missingId;
			}

			return new FragmentHomeBinding((RelativeLayout) rootView, buttonRefresh, emptyView, loadingIndicator,
					recyclerView, swipeRefresh);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
