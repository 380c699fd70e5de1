/*
 * Walks the first-run path: starting MainActivity from a fresh state opens LanguageActivity, which
 * in turn opens CountryActivity. Each screen's result is passed back to its caller by hand through
 * receiveResult. The tests check what finishing the path writes to the user's data and to the
 * global statistics, and that backing out of the language screen closes the app.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import mk.noureddine.newsengine.utils.Priority;

public class FirstRunTest extends AppTest {

    /**
     * Builds MainActivity into the shared main field and starts the service. It asserts that the
     * activity main started is LanguageActivity, then builds that screen from the same intent.
     */
    private LanguageActivity languageScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        startService();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
    }

    @Test
    public void languageAndCountryStartTheApp() {
        // The catalogue holds two French sources with different priorities and one English source,
        // so the outcome shows which ones are copied for a French user.
        db("sources").child("fr1").setValue(source("fr1", "Français", Priority.Default));
        db("sources").child("fr2").setValue(source("fr2", "Français", Priority.Public));
        db("sources").child("en1").setValue(source("en1", "English", Priority.Default));
        LanguageActivity language = languageScreen();

        RadioGroup group = language.findViewById(R.id.radio_group);
        // The radio group puts Arabic at index 0 and Spanish at index 3.
        assertEquals("العربية", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertEquals("Español", ((RadioButton) group.getChildAt(3)).getText().toString());
        // Checking a button saves the language right away and starts CountryActivity with the
        // language as an extra.
        group.check(R.id.radio_fr);
        assertEquals("Français", app.getSharedPreferences("app_preferences", 0).getString("language", null));

        Intent countryIntent = shadowOf(language).getNextStartedActivity();
        assertEquals("Français", countryIntent.getStringExtra(app.getString(R.string.settings_language_key)));
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, countryIntent).setup().get();
        idle();
        assertTrue(ComposeClicks.texts(country).contains("Afghanistan"));
        // Its entries are read and clicked through ComposeClicks; choosing a country finishes the
        // screen.
        ComposeClicks.click(country, "Afghanistan");
        assertTrue(country.isFinishing());

        ShadowActivity shadowCountry = shadowOf(country);
        // Results go back one step at a time: first the country's result to the language screen,
        // which then finishes, and then the language screen's result to main.
        shadowOf(language).receiveResult(countryIntent, shadowCountry.getResultCode(), shadowCountry.getResultIntent());
        assertTrue(language.isFinishing());
        ShadowActivity shadowLanguage = shadowOf(language);
        shadowOf(main.get()).receiveResult(new Intent(main.get(), LanguageActivity.class),
                shadowLanguage.getResultCode(), shadowLanguage.getResultIntent());
        idle();

        // Finishing the path leaves one keyword for the chosen country with notifications on. It
        // counts the choice once under statistics/language and once under statistics/country,
        // keyed by language then country. It copies only fr1, the Default-priority French source.
        Map<String, Object> keywords = children(user("keywords"));
        assertEquals(1, keywords.size());
        assertEquals(Map.of("keyword", "Afghanistan", "pushNotification", true), keywords.values().iterator().next());
        assertEquals(1L, children(db("statistics/language")).get("Français"));
        assertEquals(Map.of("Afghanistan", 1L), children(db("statistics/country")).get("Français"));
        assertEquals(Map.of("fr1", true).keySet(), children(user("sources")).keySet());
        assertFalse(main.get().isFinishing());

        // After main is destroyed, a new Default-priority French source is not copied, so later
        // catalogue changes are not followed once the screen is gone.
        main.pause().stop().destroy();
        db("sources").child("fr3").setValue(source("fr3", "Français", Priority.Default));
        idle();
        assertEquals(Map.of("fr1", true).keySet(), children(user("sources")).keySet());
    }

    @Test
    public void backOnTheLanguageScreenClosesTheApp() {
        LanguageActivity language = languageScreen();
        // Backing out cancels the language screen, and passing that cancelled result to main makes
        // it finish.
        language.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(language).getResultCode());
        shadowOf(main.get()).receiveResult(new Intent(main.get(), LanguageActivity.class), Activity.RESULT_CANCELED, null);
        assertTrue(main.get().isFinishing());
    }
}
