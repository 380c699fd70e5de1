/*
 * Article list fragment that, when created, stores itself in the application's homeFragment field
 * so other code can reach it.
 */
package mk.noureddine.newsengine.fragment;

import android.os.Bundle;

import mk.noureddine.newsengine.MyApp;

public class HomeFragment extends BaseArticlesFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp myApp = (MyApp) requireActivity().getApplication();
        myApp.homeFragment = this;
    }
}
