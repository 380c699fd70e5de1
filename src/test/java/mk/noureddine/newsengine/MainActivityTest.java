/*
 * Checks the main screen's shape at start: four tabs matching four pager pages, the drawer's
 * filter and sources submenus, the toolbar's options, and a bound service. It then checks that a
 * back press closes the open drawer before a second one finishes the activity.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsWithTabsDrawerAndMenu() {
        MainActivity activity = startMain();

        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Keywords", tabs.getTabAt(3).getText().toString());
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        Menu drawerMenu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Drawer positions 4 and 5 are the same ones FeedTest uses for the filter entry and the
        // source list.
        assertEquals(R.id.nav_filter_source, drawerMenu.getItem(4).getSubMenu().getItem(0).getItemId());
        assertNotNull(drawerMenu.getItem(5).getSubMenu());

        Menu options = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(options.findItem(R.id.action_settings));
        assertNotNull(options.findItem(R.id.action_exit));
        assertNotNull(service);

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it; the looper and a frame are run so the close
        // completes before it is checked.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleRefresh();
        drawer.computeScroll(); // a frame ends the closing animation
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
