/*
 * Supplies a fixed four-tab pager. getItem creates a new fragment for a position, and getPageTitle
 * maps the same position to a title string through the stored context. Position 0, and any value
 * it does not match, falls back to the home page.
 */
package mk.noureddine.newsengine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mk.noureddine.newsengine.R;
import mk.noureddine.newsengine.fragment.HomeFragment;
import mk.noureddine.newsengine.fragment.KeywordsFragment;
import mk.noureddine.newsengine.fragment.NotificationFragment;
import mk.noureddine.newsengine.fragment.SourcesFragment;

/**
 * Provides the appropriate {@link Fragment} for a view pager.
 */

public class CategoryFragmentPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;

    public CategoryFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 1, 2 and 3 map to the notification, sources and keywords fragments.
        // getPageTitle repeats this mapping, so both must change together or tabs will show the
        // wrong titles.
        if (position == 1) {
            return new NotificationFragment();
        }
        if (position == 2) {
            return new SourcesFragment();
        }
        if (position == 3) {
            return new KeywordsFragment();
        }
        return new HomeFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int id = R.string.tab_title_home;
        if (position == 1) {
            id = R.string.tab_title_notification;
        } else if (position == 2) {
            id = R.string.tab_title_sources;
        } else if (position == 3) {
            id = R.string.tab_title_keywords;
        }
        return mContext.getString(id);
    }

    @Override
    public int getCount() {
        // Fixed at four, so the pager only asks for positions 0 through 3, which the branches
        // above cover.
        return 4;
    }

}
