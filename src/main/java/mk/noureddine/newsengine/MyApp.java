/*
 * Tracks how many activities are started so that MyService runs only while some activity is
 * visible, enables Firebase offline persistence at process start, and applies the saved night-mode
 * setting. It holds public references to the main activity and its fragments and routes refresh
 * requests to them. Home and notification refreshes are debounced through ten-second timers, while
 * source and keyword refreshes run immediately, and refresh(Refresh) drops every request unless
 * the main activity is resumed.
 */
package mk.noureddine.newsengine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.database.FirebaseDatabase;

import mk.noureddine.newsengine.fragment.HomeFragment;
import mk.noureddine.newsengine.fragment.KeywordsFragment;
import mk.noureddine.newsengine.fragment.NotificationFragment;
import mk.noureddine.newsengine.fragment.SourcesFragment;
import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.utils.Refresh;

public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Milliseconds: 10000 is 10 s, used as both the duration and the tick interval of each refresh
     * timer.
     */
    private final int timerDelay = 10000;

    // Number of started activities, used to tell foreground from background
    private int startedActivities = 0;

    public MainActivity mainActivity;
    public HomeFragment homeFragment;
    public NotificationFragment notificationFragment;
    public SourcesFragment sourcesFragment;
    public KeywordsFragment keywordsFragment;

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering here, before any activity starts, lets the counter see every start and stop.
        registerActivityLifecycleCallbacks(this);

        // Persistence must be enabled before any other use of the database instance, which is why
        // it happens here ahead of every activity.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        changeTheme();
    }

    private void onAppForeground() {
        startService(new Intent(this, MyService.class));
    }

    private void onAppBackground() {
        stopService(new Intent(this, MyService.class));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // On the 0 to 1 transition the first visible activity starts the service. When switching
        // activities, the new one starts before the old one stops, so the count stays above zero
        // and the service keeps running.
        if (startedActivities == 0) {
            onAppForeground();
        }

        startedActivities = startedActivities + 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities = startedActivities - 1;

        // On the 1 to 0 transition, meaning the last visible activity stopped, the service is
        // stopped.
        if (startedActivities == 0) {
            onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Adds a single source to the drawer and reinitialises the sources list. Unlike
     * refresh(Refresh), it does not wait for the resumed state, but it still needs the main
     * activity, and the fragment update happens only inside that check.
     */
    public void refresh(Source source) {
        if (mainActivity != null) {
            mainActivity.addSourceToNavigationView(source);
            if (sourcesFragment != null)
                sourcesFragment.initSourcesAdapter();
        }
    }

    public void refresh(Refresh refresh) {
        // Requests arriving while the main screen is not resumed are dropped, not queued.
        if (mainActivity == null || !mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
            return;

        switch (refresh) {
            case Home:
                // Cancel followed by start restarts the 10 s window, so a burst gives one refresh
                // 10 s after the last request; for example, requests at 0 s, 4 s and 7 s produce a
                // refresh at 17 s.
                homeRefreshTimer.cancel();
                homeRefreshTimer.start();
                break;
            case Notification:
                notificationRefreshTimer.cancel();
                notificationRefreshTimer.start();
                break;
            case Sources:
                // A plain sources update refreshes the existing adapter, while after a delete the
                // adapter is reinitialised instead; both rebuild the drawer.
                mainActivity.addSourcesToNavigationView();
                if (sourcesFragment != null)
                    sourcesFragment.refreshSourcesAdapter();
                break;
            case Sources_After_Delete:
                mainActivity.addSourcesToNavigationView();
                if (sourcesFragment != null)
                    sourcesFragment.initSourcesAdapter();
                break;
            case Keywords:
                if (keywordsFragment != null)
                    keywordsFragment.initKeywordsAdapter();
                break;
        }
    }

    private final CountDownTimer homeRefreshTimer = new CountDownTimer(timerDelay, timerDelay) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The resumed state is checked again at finish because the screen may have been paused
            // during the 10 s wait.
            if (homeFragment != null && mainActivity != null && mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                homeFragment.refresh();
        }
    };

    private final CountDownTimer notificationRefreshTimer = new CountDownTimer(timerDelay, timerDelay) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (notificationFragment != null && mainActivity != null && mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                notificationFragment.refresh();
        }
    };

    /**
     * A stored value equal to "system" follows the system setting and "light" turns night mode
     * off; any other value falls through to night mode. The setting is the process-wide AppCompat
     * default.
     */
    public void changeTheme() {
        SharedPreferences shared = getSharedPreferences("app_preferences", MODE_PRIVATE);
        String value = shared.getString(getString(R.string.settings_theme_key), getString(R.string.settings_theme_default));

        int nightMode = AppCompatDelegate.MODE_NIGHT_YES;
        if (value.equals(getString(R.string.settings_theme_system_value)))
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        else if (value.equals(getString(R.string.settings_theme_light_value)))
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;

        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
