/*
 * Drives the screens reached from the main toolbar and from links: settings, the contact dialog,
 * the exit confirmation, the store link from RateUs, and the article viewer. Menu actions go
 * through the toolbar menu. Each started intent is read from the shadow activity and built into
 * its own controller.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScreensTest extends AppTest {

    /**
     * Runs a toolbar menu action on the main activity and drains the looper so that whatever it
     * starts is recorded.
     */
    private void menu(int id) {
        ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void settingsShowAndSaveTheirValuesAndApplyTheTheme() {
        startMain();
        menu(R.id.action_settings);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(R.id.fragment_settings);

        ListPreference history = (ListPreference) fragment.findPreference(app.getString(R.string.settings_history_key));
        assertEquals("48 hours", history.getSummary().toString());
        // The change listener is called by hand and the value is set only when it accepts, as a
        // preference does when a user picks an entry. The summary then follows the new value and
        // the choice is saved under history.
        if (history.getOnPreferenceChangeListener().onPreferenceChange(history, "24"))
            history.setValue("24");
        assertEquals("24 hours", history.getSummary().toString());
        assertEquals("24", app.getSharedPreferences("app_preferences", 0).getString("history", null));
        assertEquals("English", fragment.findPreference(app.getString(R.string.settings_language_key)).getSummary().toString());

        ListPreference theme = (ListPreference) fragment.findPreference(app.getString(R.string.settings_theme_key));
        theme.setValue(app.getString(R.string.settings_theme_dark_value));
        // Pausing and stopping the settings screen applies the dark choice; the light choice is
        // applied by calling changeTheme directly.
        settings.pause().stop();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.setValue(app.getString(R.string.settings_theme_light_value));
        app.changeTheme();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void contactUsShowsTheAboutDialog() {
        startMain();
        menu(R.id.action_contact_us);
        // Contact us shows a showing dialog built from a custom view.
        assertNotNull(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void exitAsksAndFinishes() {
        startMain();
        menu(R.id.action_exit);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        // ExitActivity opens on a confirmation with app_exit_msg, and confirming finishes it.
        assertEquals(app.getString(R.string.app_exit_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateUsOpensTheStoreElseTheWebPage() {
        MainActivity activity = startMain();
        activity.RateUs();
        // Without activity checking, every started intent is accepted, so RateUs opens the market
        // address.
        assertEquals(Uri.parse("market://details?id=mk.noureddine.newsengine"), shadowOf(activity).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=mk.noureddine.newsengine"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With only a browser registered for the web address and activity checking on, the market
        // intent has no handler, so RateUs falls back to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        activity.RateUs();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void visitArticleOpensTheLinkInTheSourceColour() {
        Intent intent = new Intent(app, VisitArticleActivity.class)
                .putExtra("link", "http://localhost/a").putExtra("color", Color.RED);
        VisitArticleActivity visit = Robolectric.buildActivity(VisitArticleActivity.class, intent).setup().get();
        idle();
        // The link opens as a custom tab with the passed colour on its toolbar, and the activity
        // finishes after handing it on.
        Intent tab = shadowOf(visit).getNextStartedActivity();
        assertEquals(Uri.parse("http://localhost/a"), tab.getData());
        assertEquals(Color.RED, tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertTrue(visit.isFinishing());

        // With no link extra, the activity finishes without starting anything.
        VisitArticleActivity noLink = Robolectric.buildActivity(VisitArticleActivity.class,
                new Intent(app, VisitArticleActivity.class)).setup().get();
        idle();
        assertTrue(noLink.isFinishing());
        assertNull(shadowOf(noLink).getNextStartedActivity());
    }
}
