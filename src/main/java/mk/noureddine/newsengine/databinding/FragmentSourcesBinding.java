/*
 * Gives typed access to the sources screen's views under a FrameLayout root: an add button, a
 * list, a RecyclerView, an inner RelativeLayout and a swipe-refresh container. The inflate
 * overloads build the tree and defer to bind, which resolves the five ids in a fixed order. It
 * builds the binding only when all five are found, so code holding one can use any view directly.
 */
package mk.noureddine.newsengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mk.noureddine.newsengine.R;

public final class FragmentSourcesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fabAddWebsite;

    @NonNull
    public final ListView listViewSources;

    @NonNull
    public final RecyclerView recyclerViewLangs;

    /**
     * A child container found by id, separate from the root view that getRoot returns.
     */
    @NonNull
    public final RelativeLayout sourcesFragmentLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentSourcesBinding(@NonNull FrameLayout rootView,
			@NonNull FloatingActionButton fabAddWebsite,
			@NonNull ListView listViewSources,
			@NonNull RecyclerView recyclerViewLangs,
			@NonNull RelativeLayout sourcesFragmentLayout,
			@NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.fabAddWebsite = fabAddWebsite;
        this.listViewSources = listViewSources;
        this.recyclerViewLangs = recyclerViewLangs;
        this.sourcesFragmentLayout = sourcesFragmentLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSourcesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSourcesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root instead of the parent, which
        // bind needs in order to cast it to FrameLayout; attaching, when asked for, is done by
        // hand next.
        View root = inflater.inflate(R.layout.fragment_sources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSourcesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the absent view; if only
        // recyclerViewLangs is missing, the first two lookups succeed, id holds the
        // recyclerViewLangs id and the exception message reports that name.
        missingId: {
            id = R.id.fabAddWebsite;
            FloatingActionButton fabAddWebsite = ViewBindings.findChildViewById(rootView, id);
            if (fabAddWebsite == null) {
                break missingId;
            }

            id = R.id.listViewSources;
            ListView listViewSources = ViewBindings.findChildViewById(rootView, id);
            if (listViewSources == null) {
                break missingId;
            }

            id = R.id.recyclerViewLangs;
            RecyclerView recyclerViewLangs = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLangs == null) {
                break missingId;
            }

            id = R.id.sources_fragment_layout;
            RelativeLayout sourcesFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (sourcesFragmentLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type fails
            // here with a ClassCastException even when all five children were found.
            return new FragmentSourcesBinding((FrameLayout) rootView, fabAddWebsite, listViewSources,
					recyclerViewLangs, sourcesFragmentLayout, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
