/*
 * Shows the app's settings screen and keeps the summary of each bound preference equal to its
 * current value. Each of the five bound preferences gets this fragment as its change listener and
 * an initial summary from the stored value. Leaving the screen asks MyApp to apply the theme.
 */
package mk.noureddine.newsengine.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import mk.noureddine.newsengine.MyApp;
import mk.noureddine.newsengine.R;

public class NewsPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved to the same file the rest of the app reads the settings from.
        getPreferenceManager().setSharedPreferencesName("app_preferences");
        addPreferencesFromResource(R.xml.settings_main);

        // Each key must exist in settings_main and store a string, since
        // bindPreferenceSummaryToValue reads it with getString.
        bindPreferenceSummaryToValue(findPreference(getString(R.string.settings_history_key)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.settings_order_by_key)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.settings_language_key)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.settings_theme_key)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.settings_text_size_key)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Applying the theme here makes a changed theme take effect when the screen is left.
        changeTheme();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String stringValue = value.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // The stored value is mapped to its label: for a list whose values are "s","l" with
            // labels "Small","Large", the value "l" gives index 1 and the summary "Large". A value
            // not in the list, such as the empty default, gives -1 and leaves the summary as it
            // was.
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            if (prefIndex >= 0) {
                CharSequence[] labels = listPreference.getEntries();
                preference.setSummary(labels[prefIndex]);
            }
        } else {
            preference.setSummary(stringValue);
        }
        return true;
    }

    private void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(this);
        // The listener does not fire when it is set, so this reads the stored value, empty if
        // unset, and runs onPreferenceChange once by hand to fill the first summary.
        SharedPreferences sharedPreferences = preference.getContext()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String preferenceString = sharedPreferences.getString(preference.getKey(), "");
        onPreferenceChange(preference, preferenceString);
    }

    private void changeTheme() {
        MyApp myApp = (MyApp) getActivity().getApplication();
        if (myApp != null) {
            myApp.changeTheme();
        }
    }
}
