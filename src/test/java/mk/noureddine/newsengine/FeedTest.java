/*
 * Checks the main screen's article feeds end to end. Each test stores sources or keywords,
 * delivers articles with arrive, and drains the looper with idle and idleRefresh. Only then does
 * it force a feed's RecyclerView through measure and layout, so that its cards exist to be read.
 * The tests cover which articles each feed lists and in what order, what a card shows and
 * launches, the drawer's source filter, and the back-to-top button.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Keyword;

public class FeedTest extends AppTest {

    private RecyclerView feed(MainActivity activity, int page) {
        return page(page).findViewById(R.id.recycler_view);
    }

    /**
     * RecyclerView creates child views only during layout, so the list gets an exact 1000-pixel
     * width and the given height and is laid out at the origin; the height decides how many cards
     * get bound.
     */
    private static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    /**
     * Reads the title of each bound card in screen order; 5000 pixels is tall enough to bind every
     * card these tests create.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        layout(list, 5000);
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_card)).getText().toString());
        return titles;
    }

    @Test
    public void homeAndNotificationFeedsShowTheStoredArticles() {
        // The large text size is saved before the activity starts, which is why the title below is
        // expected at sp24.
        app.getSharedPreferences("app_preferences", 0).edit().putString("text_size", "large").commit();
        MainActivity activity = startMain();
        user("sources").child("s1").setValue(source("s1"));
        user("keywords").push().setValue(new Keyword("Mars", false));
        idle();
        arrive("First of s1", "s1");
        // This article's source was never stored. It still reaches the home feed through the Mars
        // keyword, and its card shows no_source with Mars as the section.
        arrive("Life on Mars", "gone");
        idle();
        idleRefresh();

        RecyclerView home = feed(activity, 0);
        // Newest first: the Mars article arrived last, so it leads.
        assertEquals(List.of("Life on Mars", "First of s1"), titles(home));
        View keywordCard = home.getChildAt(0);
        assertEquals(app.getString(R.string.no_source), ((TextView) keywordCard.findViewById(R.id.source_card)).getText().toString());
        assertEquals("Mars", ((TextView) keywordCard.findViewById(R.id.section_card)).getText().toString());
        assertEquals(app.getResources().getDimension(R.dimen.sp24),
                ((TextView) keywordCard.findViewById(R.id.title_card)).getTextSize(), 0.01);
        assertEquals("Site s1", ((TextView) home.getChildAt(1).findViewById(R.id.source_card)).getText().toString());

        // The keyword was stored with its flag off, and the second page lists only the article
        // from the stored source.
        assertEquals(List.of("First of s1"), titles(feed(activity, 1)));
    }

    @Test
    public void aCardOpensAndSharesItsArticle() {
        MainActivity activity = startMain();
        user("sources").child("s1").setValue(source("s1"));
        idle();
        arrive("Open me", "s1");
        idle();
        idleRefresh();
        View card = feed(activity, 0).getChildAt(0);

        card.findViewById(R.id.card_view).performClick();
        Intent visit = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitArticleActivity.class.getName(), visit.getComponent().getClassName());
        // The expected link is built from the title's hashCode the same way arrive builds it;
        // 0xFF336699 is the int colour of source("s1"), which RulesTest also checks.
        assertEquals("http://localhost/" + "Open me".hashCode(), visit.getStringExtra("link"));
        assertEquals(0xFF336699, visit.getIntExtra("color", 0));

        // Sharing starts a chooser around a send intent that holds the title and an address under
        // /s/, not the link the card opens.
        card.findViewById(R.id.share_image_card).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Open me", send.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("http://localhost/s/" + "Open me".hashCode(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theDrawerFilterNarrowsTheFeedsAndCountsClicks() {
        MainActivity activity = startMain();
        user("sources").child("s1").setValue(source("s1"));
        user("sources").child("s2").setValue(source("s2"));
        idle();
        arrive("From s1", "s1");
        arrive("From s2", "s2");
        idle();
        idleRefresh();

        // Item 5's submenu lists the stored sources and item 4's first entry holds the active
        // filter; this test fixes both positions.
        MenuBuilder menu = (MenuBuilder) ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        MenuItem s1 = menu.getItem(5).getSubMenu().getItem(0);
        assertEquals("Site s1", s1.getTitle().toString());
        // Choosing a source makes it the filter, renames the filter entry, and adds one to that
        // source's click count in the local database.
        menu.performItemAction(s1, 0);
        idle();
        MenuItem filter = menu.getItem(4).getSubMenu().getItem(0);
        assertEquals("Site s1", filter.getTitle().toString());
        assertEquals(List.of("From s1"), titles(feed(activity, 0)));
        DBHelper dbHelper = new DBHelper(app, true);
        assertEquals(1, dbHelper.getSession().getSourceDao().load("s1").getClicks());
        dbHelper.Quit();

        // Choosing the filter entry again clears it, so its title and both articles come back.
        menu.performItemAction(filter, 0);
        idle();
        assertEquals(app.getString(R.string.nav_filter), filter.getTitle().toString());
        assertEquals(List.of("From s2", "From s1"), titles(feed(activity, 0)));
    }

    @Test
    public void theButtonBringsTheListBackToTop() {
        MainActivity activity = startMain();
        user("sources").child("s1").setValue(source("s1"));
        idle();
        for (int i = 0; i < 12; i++)
            arrive("Article " + i, "s1");
        idle();
        idleRefresh();
        RecyclerView home = feed(activity, 0);
        FloatingActionButton button = page(0).findViewById(R.id.buttonRefresh);
        // Twelve cards in an 800-pixel viewport leave room to scroll. After 2000 pixels the list
        // is off the top, which canScrollVertically(-1) reports, and the button has to be visible.
        layout(home, 800);
        home.scrollBy(0, 2000);
        idle();
        assertTrue(home.canScrollVertically(-1));
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // Laying out again lets the button's scroll take effect before the top is checked.
        layout(home, 800);
        assertFalse(home.canScrollVertically(-1));
    }
}
