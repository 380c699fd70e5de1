/*
 * Static helpers that recolour a tab bar, a navigation drawer and text views by whether the
 * configuration is in night mode. Each setTheme reads the mode from the view's own context when it
 * is called and sets fixed colours once, so a later mode change only shows after it is called
 * again.
 */
package mk.noureddine.newsengine.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import mk.noureddine.newsengine.R;

/**
 * Colours of the views that follow the light or dark theme.
 */
public final class Style {

    private Style() {
    }

    public static boolean isDark(Context context) {
        // Masking keeps only the night bits of uiMode; UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both count as light.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setTheme(TabLayout tabLayout) {
        boolean dark = isDark(tabLayout.getContext());
        // In dark mode the background is a fixed dark gray; in light mode it is the app's primary
        // colour resource. Tab text and indicator colours are the same in both modes.
        tabLayout.setBackgroundColor(dark ? Color.DKGRAY : tabLayout.getContext().getColor(R.color.primary));
        tabLayout.setTabTextColors(Color.LTGRAY, Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
    }

    public static void setTheme(NavigationView navigationView) {
        ColorStateList text = ColorStateList.valueOf(isDark(navigationView.getContext()) ? Color.WHITE : Color.DKGRAY);
        navigationView.setItemTextColor(text);
        // Passing null removes the tint, so menu icons keep their own colours.
        navigationView.setItemIconTintList(null);
    }

    public static void setTheme(TextView textView) {
        textView.setTextColor(isDark(textView.getContext()) ? Color.LTGRAY : Color.DKGRAY);
    }
}
