/*
 * Shows a list of articles in a RecyclerView, filled by a NewsLoader through the androidx
 * LoaderManager. onCreateView builds the views and starts the loader, and each onResume and each
 * swipe or refresh call restarts it. onLoadFinished then replaces the adapter's contents with the
 * new list and stops the loading indicators. Subclasses change what is loaded by overriding
 * onCreateLoader and keep this view and callback logic.
 */
package mk.noureddine.newsengine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import mk.noureddine.newsengine.EmptyRecyclerView;
import mk.noureddine.newsengine.NewsLoader;
import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.adapter.NewsAdapter;
import mk.noureddine.newsengine.model.Article;

public class BaseArticlesFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<Article>> {

    /**
     * initLoader and restartLoader both use this id, so a restart replaces the same loader; each
     * fragment instance has its own LoaderManager, so subclasses can share the value.
     */
    private static final int NEWS_LOADER_ID = 1;

    private View mLoadingIndicator;
    private TextView mEmptyStateTextView;
    private NewsAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        EmptyRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipe_2));
        // Pull-to-refresh restarts the loader, and the spinner keeps turning until onLoadFinished
        // turns it off.
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);

        mLoadingIndicator = rootView.findViewById(R.id.loading_indicator);

        mEmptyStateTextView = rootView.findViewById(R.id.empty_view);
        // The empty view's text is set only in onLoadFinished, so before the first result it shows
        // what the layout gives it.
        recyclerView.setEmptyView(mEmptyStateTextView);

        mAdapter = new NewsAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        initializeLoader();

        // The button scrolls back to the top; it stays hidden while the list is at the top, where
        // canScrollVertically(-1) is false, and is shown once the list can scroll further up.
        FloatingActionButton buttonRefresh = rootView.findViewById(R.id.buttonRefresh);
        buttonRefresh.hide();
        buttonRefresh.setOnClickListener(view -> recyclerView.backToTop());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(-1)) {
                    buttonRefresh.show();
                } else buttonRefresh.hide();
            }
        });

        return rootView;
    }

    //------------------------------------------
    // List Loader Callbacks
    //------------------------------------------

    @NonNull
    @Override
    public Loader<List<Article>> onCreateLoader(int i, @Nullable Bundle bundle) {
        return new NewsLoader(getActivity(), false, false);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<Article>> loader, @Nullable List<Article> articles) {
        // Hide loading indicator because the data has been loaded
        mLoadingIndicator.setVisibility(View.GONE);

        // Set empty state appearance
        mEmptyStateTextView.setText(R.string.no_news);

        // Clearing first makes each load a full replacement, so a null or empty result leaves an
        // empty list and the empty view shows.
        mAdapter.clearAll();

        // If there is a valid list of News, then add them to the adapter's
        // data set. This will trigger the List to update.
        if (articles != null && !articles.isEmpty()) {
            mAdapter.addAll(articles);
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<Article>> loader) {
        mAdapter.clearAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting on every resume reloads the articles whenever the fragment comes back to the
        // foreground, not only when it is first created.
        restartLoader();
    }

    private void initializeLoader() {
        // -----------------
        // Loader Manager
        // -----------------
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        loaderManager.initLoader(NEWS_LOADER_ID, null, this);
    }

    private void restartLoader() {
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        loaderManager.restartLoader(NEWS_LOADER_ID, null, this);
    }

    /**
     * Public so other code can trigger a reload; the snackbar is shown at once, before the new
     * data arrives, and only while the fragment is visible.
     */
    public void refresh() {
        restartLoader();
        if (isVisible())
            Snackbar.make(rootView, getString(R.string.updated_just_now), Snackbar.LENGTH_SHORT).show();
    }

}
