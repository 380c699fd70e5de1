/*
 * Checks how the app copies the signed-in user's synced data into its local store and keeps it in
 * step with later changes. The first test writes a source and a keyword under the user's node and
 * lets three articles arrive. It then reads the local store to see which articles were kept and
 * how they were flagged, checks that the drawer and the sources list show the source, and checks
 * that removing the source on the server empties the list. The second test checks that a rename
 * coming from the server keeps a click count that was set only locally.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.util.List;

import mk.noureddine.newsengine.db.DBHelper;
import mk.noureddine.newsengine.model.Article;
import mk.noureddine.newsengine.model.ArticleDao;
import mk.noureddine.newsengine.model.DaoSession;
import mk.noureddine.newsengine.model.Keyword;
import mk.noureddine.newsengine.model.Source;

public class SyncTest extends AppTest {

    @Test
    public void copiesTheUsersDataAndKeepsMatchingArticles() {
        MainActivity activity = startMain();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        user("sources").child("s1").setValue(source("s1"));
        user("keywords").push().setValue(new Keyword("Mars", false));
        // The source and keyword are let through before any article arrives, because which
        // articles are kept depends on them.
        idle();
        // Of the three arrivals, only the first comes from the followed source s1, and only "Life
        // on mars" contains the keyword, in a different case.
        arrive("News of s1", "s1");
        arrive("Life on mars", "gone");
        arrive("Nothing to see", "gone");
        idle();

        DBHelper dbHelper = new DBHelper(app, true);
        DaoSession session = dbHelper.getSession();
        assertEquals("Site s1", session.getSourceDao().load("s1").getName());
        assertEquals("Mars", session.getKeywordDao().loadAll().get(0).getKeyword());
        // Ordering by receive time puts the articles in arrival order, so index 0 is the s1
        // article and index 1 is the keyword match.
        List<Article> articles = session.getArticleDao().queryBuilder().orderAsc(ArticleDao.Properties.DateReceived).list();
        dbHelper.Quit();
        // Two of three are expected: "News of s1" is kept for its followed source, "Life on mars"
        // for matching "Mars" although its source is not followed, and "Nothing to see" matches
        // neither.
        assertEquals(2, articles.size());
        assertTrue(articles.get(0).getPushNotification());
        assertEquals("Mars", articles.get(1).getKeywords());
        assertFalse(articles.get(1).getPushNotification());
        assertTrue(articles.get(1).getDateReceived() > articles.get(0).getDateReceived());

        // The sixth drawer item holds the followed sources as a submenu.
        Menu drawerSources = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().getItem(5).getSubMenu();
        assertEquals("Site s1", drawerSources.getItem(0).getTitle().toString());
        ListView sources = activity.findViewById(R.id.listViewSources);
        assertEquals(1, sources.getAdapter().getCount());

        // A removal on the server alone must reach the on-screen list.
        user("sources").child("s1").removeValue();
        idle();
        assertEquals(0, ((ListView) activity.findViewById(R.id.listViewSources)).getAdapter().getCount());
    }

    @Test
    public void aChangedSourceKeepsItsLocalClicks() {
        startMain();
        user("sources").child("s1").setValue(source("s1"));
        idle();
        DBHelper dbHelper = new DBHelper(app, false);
        Source stored = dbHelper.getSession().getSourceDao().load("s1");
        // The click count is changed only in the local store, never on the server.
        stored.setClicks(7);
        dbHelper.getSession().getSourceDao().update(stored);
        dbHelper.Quit();

        // The server copy is rewritten without the local count; the checks below require the name
        // to come from the server while the clicks stay at 7.
        Source renamed = source("s1");
        renamed.setName("Renamed");
        user("sources").child("s1").setValue(renamed);
        idle();
        dbHelper = new DBHelper(app, true);
        Source changed = dbHelper.getSession().getSourceDao().load("s1");
        dbHelper.Quit();
        assertEquals("Renamed", changed.getName());
        assertEquals(7, changed.getClicks());
    }
}
