/*
 * Exercises the keywords tab on page 3 through its dialogs: adding, rejecting blank and duplicate
 * entries, editing, deleting, and the offline fallback. Each change is checked both in the user's
 * stored keywords and in the tab's ListView.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

public class KeywordsTest extends AppTest {

    /**
     * Fills the keyword field of the dialog on screen and presses its positive button.
     */
    private void type(String keyword) {
        ((EditText) dialogView().findViewById(R.id.editTextKeyword)).setText(keyword);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Builds a fresh row view for the position from the list's adapter, so each call shows the
     * adapter's current data.
     */
    private static View row(View tab, int position) {
        ListView list = tab.findViewById(R.id.listViewKeywords);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void addsEditsAndDeletesKeywords() {
        MainActivity activity = startMain();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_keyword, 0);
        type("Mars");
        View tab = page(3);
        tab.findViewById(R.id.fabAddKeyword).performClick();
        // A blank entry stores nothing, so only Mars with notifications on remains. The stored map
        // is keyed by generated ids, so only its values are compared.
        type("   ");
        assertEquals(List.of(Map.of("keyword", "Mars", "pushNotification", true)), List.copyOf(children(user("keywords")).values()));
        ListView list = tab.findViewById(R.id.listViewKeywords);
        assertEquals(1, list.getAdapter().getCount());

        tab.findViewById(R.id.fabAddKeyword).performClick();
        // A duplicate opens an alert titled keyword_already_exists and leaves the count at one.
        type("Mars");
        assertEquals(activity.getString(R.string.keyword_already_exists),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, children(user("keywords")).size());

        // Tapping a card opens the edit dialog; the new text and switch state replace the single
        // entry instead of adding a second one.
        row(tab, 0).findViewById(R.id.card_view).performClick();
        ((Switch) dialogView().findViewById(R.id.switch_notification)).setChecked(false);
        type("Venus");
        assertEquals(List.of(Map.of("keyword", "Venus", "pushNotification", false)), List.copyOf(children(user("keywords")).values()));
        assertEquals("Venus", ((android.widget.TextView) row(tab, 0).findViewById(R.id.keyword)).getText().toString());

        // Deleting asks for confirmation first, then empties both the store and the list.
        row(tab, 0).findViewById(R.id.keyword_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(children(user("keywords")).isEmpty());
        assertEquals(0, ((ListView) tab.findViewById(R.id.listViewKeywords)).getAdapter().getCount());
    }

    @Test
    public void offlineShowsTheEmptyDialog() {
        startMain();
        user("keywords").push().setValue(new mk.noureddine.newsengine.model.Keyword("Mars", true));
        idle();
        View tab = page(3);
        // Once offline, add, edit and delete each open a dialog holding the empty view instead.
        offline();
        tab.findViewById(R.id.fabAddKeyword).performClick();
        assertNotNull(dialogView().findViewById(R.id.empty_view));
        row(tab, 0).findViewById(R.id.card_view).performClick();
        assertNotNull(dialogView().findViewById(R.id.empty_view));
        row(tab, 0).findViewById(R.id.keyword_delete).performClick();
        assertNotNull(dialogView().findViewById(R.id.empty_view));
    }
}
