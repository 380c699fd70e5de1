/*
 * Article list fragment that stores itself in MyApp.notificationFragment on creation and builds
 * its NewsLoader with the second flag set to true instead of false.
 */
package mk.noureddine.newsengine.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import java.util.List;

import mk.noureddine.newsengine.MyApp;
import mk.noureddine.newsengine.NewsLoader;
import mk.noureddine.newsengine.model.Article;

public class NotificationFragment extends BaseArticlesFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp myApp = (MyApp) requireActivity().getApplication();
        myApp.notificationFragment = this;
    }

    @NonNull
    @Override
    public Loader<List<Article>> onCreateLoader(int i, @Nullable Bundle bundle) {
        // Only the loader differs; views, refresh and result handling come from
        // BaseArticlesFragment.
        return new NewsLoader(getActivity(), true, false);
    }
}
