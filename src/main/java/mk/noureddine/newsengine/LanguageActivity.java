/*
 * Collects the user's language and then a country, and hands both back to the activity that
 * started it. Checking a radio button saves the language text in the "app_preferences" file and in
 * returnIntent, then opens CountryActivity with that language. When that screen returns, any
 * country it reports is copied into returnIntent and this activity finishes with RESULT_OK. Back
 * instead finishes with RESULT_CANCELED and whatever returnIntent holds so far.
 */
package mk.noureddine.newsengine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LanguageActivity extends AppCompatActivity {
    private SharedPreferences sharedPrefs;
    private String language_key, country_key;
    private Intent returnIntent;

    private final RadioGroup.OnCheckedChangeListener radioLanguageListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton rb = group.findViewById(checkedId);
            String language = rb.getText().toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(language_key, language);
            editor.apply();

            setDefaultCountry(language);
        }
    };

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity is started; country_key is read inside the callback, after onCreate has set it.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null){
                        String country = intent.getStringExtra(country_key);
                        returnIntent.putExtra(country_key, country);
                    }
                }
                // Reached for any result code, so the caller gets RESULT_OK with at least the
                // language even when the country screen was cancelled.
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        sharedPrefs = getSharedPreferences("app_preferences", MODE_PRIVATE);

        RadioGroup radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(radioLanguageListener);

        language_key = getString(R.string.settings_language_key);
        country_key = getString(R.string.settings_country_key);

        // Created once and filled step by step, first by setDefaultCountry and then by the result
        // callback.
        returnIntent = new Intent();

        checkNotificationPermission();
    }

    private void setDefaultCountry(String language){
        returnIntent.putExtra(language_key, language);
        Intent intent = new Intent(this, CountryActivity.class);
        intent.putExtra(language_key, language);
        activityResultLauncher.launch(intent);
    }

    private void checkNotificationPermission() {
        // Posting notifications needs a runtime permission only on Android 13 (TIRAMISU) and
        // later, so older versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }
    }
}
