/*
 * Inflates the settings layout and places a NewsPreferenceFragment into its fragment_settings
 * container.
 */
package mk.noureddine.newsengine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mk.noureddine.newsengine.databinding.SettingsActivityBinding;
import mk.noureddine.newsengine.fragment.NewsPreferenceFragment;

/**
 * Hosts the settings screen, NewsPreferenceFragment.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SettingsActivityBinding.inflate(getLayoutInflater()).getRoot());
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_settings, new NewsPreferenceFragment())
                    .commit();
    }
}
