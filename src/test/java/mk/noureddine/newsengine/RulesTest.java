/*
 * Checks rules below the screens directly. It covers which stored articles NewsLoader returns for
 * the saved preferences, how Source and Keyword derive colours and validity, how the saved theme
 * sets the night mode, and which language country names come in.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Article;
import mk.noureddine.newsengine.model.Keyword;
import mk.noureddine.newsengine.model.Source;

public class RulesTest extends AppTest {
    /**
     * One hour in milliseconds, used to date the stored articles.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Inserts one article straight into the local database with the given source and push flag,
     * dated hoursAgo hours before now.
     */
    private void store(String id, String source, long hoursAgo, boolean push) {
        DBHelper dbHelper = new DBHelper(app, false);
        dbHelper.getSession().getArticleDao().insert(new Article(id, id, null, null, null, null, null, null, null,
                source, System.currentTimeMillis() - hoursAgo * HOUR, push));
        dbHelper.Quit();
    }

    /**
     * Runs NewsLoader's background load on the calling thread and returns the article ids in the
     * order it gave them.
     */
    private List<String> load(boolean notificationOnly) {
        List<String> ids = new ArrayList<>();
        for (Article article : new NewsLoader(app, notificationOnly, false).loadInBackground())
            ids.add(article.getId());
        return ids;
    }

    @Test
    public void newsLoaderKeepsTheHistoryWindowOrderFilterAndFlag() {
        // Three articles: now from a at 0 hours with push off, day from b at 30 hours with push
        // on, and old from a at 100 hours with push on.
        store("now", "a", 0, false);
        store("day", "b", 30, true);
        store("old", "a", 100, true);
        SharedPreferences.Editor prefs = app.getSharedPreferences("app_preferences", 0).edit();

        // With no history saved, day at 30 hours is included and old at 100 hours is left out,
        // newest first.
        assertEquals(List.of("now", "day"), load(false));
        prefs.putString("history", "24").commit();
        assertEquals(List.of("now"), load(false));
        // The same editor keeps its earlier puts, so each later check adds to the settings before
        // it. With 168 hours and oldest first all three are listed. The notification-only load
        // then drops now, whose push flag is off. Filtering on source a drops day.
        prefs.putString("history", "168").putString("order_by", "oldest").commit();
        assertEquals(List.of("old", "day", "now"), load(false));
        assertEquals(List.of("old", "day"), load(true));
        prefs.putString(app.getString(R.string.settings_filter_source), "a").commit();
        assertEquals(List.of("old", "now"), load(false));
    }

    @Test
    public void sourceColoursAndValidity() {
        Source source = source("s1");
        // The transparent form keeps the same colour with alpha 0x80.
        assertEquals(0xFF336699, source.getIntColor());
        assertEquals(0x80336699, source.getTransparentColor());
        source.setIntColor(Color.RED);
        assertEquals("#FF0000", source.getColor());
        assertTrue(source.IsValid());

        // An unparsable colour reads back as gray and makes the source invalid, and so does a
        // blank name.
        source.setColor("not a colour");
        assertEquals(Color.GRAY, source.getIntColor());
        assertFalse(source.IsValid());
        source.setColor("#FF0000");
        source.setName("  ");
        assertFalse(source.IsValid());
    }

    @Test
    public void keywordValidityAndStoredForm() {
        // Here validity needs both an id and non-blank text; New returns a copy without the id.
        assertTrue(new Keyword("k1", "Mars", true).IsValid());
        assertFalse(new Keyword("k1", " ", true).IsValid());
        assertFalse(new Keyword("Mars", true).IsValid());
        Keyword stored = new Keyword("k1", "Mars", true).New();
        assertEquals(null, stored.getId());
        assertEquals("Mars", stored.getKeyword());
    }

    @Test
    public void theSavedThemeSetsTheNightMode() {
        SharedPreferences prefs = app.getSharedPreferences("app_preferences", 0);
        prefs.edit().putString("theme", "system").commit();
        app.changeTheme();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // An unrecognised theme value falls back to night mode on.
        prefs.edit().putString("theme", "unknown").commit();
        app.changeTheme();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void countriesComeInTheChosenLanguageElseEnglish() {
        assertEquals("Maroc", CountryActivityKt.getCountries(app, "Français").get("MA"));
        assertEquals("Marruecos", CountryActivityKt.getCountries(app, "Español").get("MA"));
        assertEquals("المغرب", CountryActivityKt.getCountries(app, "العربية").get("MA"));
        // A language with no translated list, such as Deutsch here, gets the English names; the
        // English map holds 249 countries.
        assertEquals("Morocco", CountryActivityKt.getCountries(app, "Deutsch").get("MA"));
        assertEquals(249, CountryActivityKt.getCountries(app, "English").size());
    }
}
