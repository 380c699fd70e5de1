/*
 * Covers the sources tab on page 2 and AddWebsiteActivity. The tab lists one language at a time
 * behind a strip of language chips. Its rows open edit and delete dialogs, which fall back to an
 * empty view offline. The add screen offers catalogue sources the user has not stored. Checks read
 * the adapter's Source items and the user's stored sources map.
 */
package mk.noureddine.newsengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.skydoves.colorpickerview.ColorPickerView;

import java.util.Map;

import mk.noureddine.newsengine.model.Source;
import mk.noureddine.newsengine.utils.Priority;

public class SourcesTest extends AppTest {

    /**
     * Starts main with s1 and the French Public source f1 stored, so the tab has two languages to
     * switch between, and returns that page.
     */
    private View sourcesTab() {
        startMain();
        user("sources").child("s1").setValue(source("s1"));
        user("sources").child("f1").setValue(source("f1", "Français", Priority.Public));
        idle();
        return page(2);
    }

    /**
     * Returns the Source the list adapter holds at the position, not its view.
     */
    private static Source shown(View tab, int position) {
        return (Source) ((ListView) tab.findViewById(R.id.listViewSources)).getAdapter().getItem(position);
    }

    /**
     * Builds a fresh row view from the adapter, so each call shows current data.
     */
    private static View row(View tab, int position) {
        ListView list = tab.findViewById(R.id.listViewSources);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Chips exist only after layout, so the strip is given an exact 1000 by 100 size before the
     * chip at the position is clicked.
     */
    private static void tapChip(RecyclerView chips, int position) {
        chips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1000, 100);
        chips.getChildAt(position).performClick();
    }

    @Test
    public void listsOneLanguageAtATimeAndEditsAndDeletes() {
        View tab = sourcesTab();
        RecyclerView chips = tab.findViewById(R.id.recyclerViewLangs);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // Only one source is listed at first, s1.
        assertEquals(1, ((ListView) tab.findViewById(R.id.listViewSources)).getAdapter().getCount());
        assertEquals("s1", shown(tab, 0).getId());
        // Tapping chip 1 shows f1, and tapping chip 1 again brings s1 back.
        tapChip(chips, 1);
        assertEquals("f1", shown(tab, 0).getId());
        tapChip(chips, 1);
        assertEquals("s1", shown(tab, 0).getId());

        row(tab, 0).findViewById(R.id.card_view).performClick();
        ((EditText) dialogView().findViewById(R.id.dialog_source_name)).setText("Renamed");
        ((Switch) dialogView().findViewById(R.id.dialog_source_notification)).setChecked(false);
        // Saving the edit writes the new name and notification flag onto the stored s1.
        press(DialogInterface.BUTTON_POSITIVE);
        Map<?, ?> stored = (Map<?, ?>) children(user("sources")).get("s1");
        assertEquals("Renamed", stored.get("name"));
        assertEquals(false, stored.get("pushNotification"));

        row(tab, 0).findViewById(R.id.source_delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // After s1 is deleted only f1 is stored. The page is fetched again, and with one language
        // left the chip strip is hidden.
        assertEquals(Map.of("f1", 0).keySet(), children(user("sources")).keySet());
        tab = page(2);
        assertEquals("f1", shown(tab, 0).getId());
        assertEquals(View.GONE, tab.findViewById(R.id.recyclerViewLangs).getVisibility());
    }

    @Test
    public void theColourPickerSetsTheSourcesColour() throws Exception {
        View tab = sourcesTab();
        row(tab, 0).findViewById(R.id.card_view).performClick();
        View dialog = dialogView();
        View colour = dialog.findViewById(R.id.dialog_source_color);
        colour.performClick();
        idle();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView pickerView = picker.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView);
        idleRefresh();
        // The picker is laid out before a colour is selected. Confirming it paints the colour
        // view, and saving stores the colour as #RRGGBB without alpha.
        pickerView.selectByHsvColor(0xFF123456);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFF123456, ((ColorDrawable) colour.getBackground()).getColor());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("#123456", ((Map<?, ?>) children(user("sources")).get("s1")).get("color"));
    }

    @Test
    public void offlineShowsTheEmptyDialogAndTheButtonAddsWebsites() {
        View tab = sourcesTab();
        offline();
        // Offline, edit and delete open the empty-view dialog, while the add button still starts
        // AddWebsiteActivity.
        row(tab, 0).findViewById(R.id.card_view).performClick();
        assertNotNull(dialogView().findViewById(R.id.empty_view));
        row(tab, 0).findViewById(R.id.source_delete).performClick();
        assertNotNull(dialogView().findViewById(R.id.empty_view));

        tab.findViewById(R.id.fabAddWebsite).performClick();
        assertEquals(AddWebsiteActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addWebsiteOffersPublicSourcesNotStoredYet() {
        startMain();
        user("sources").child("s1").setValue(source("s1"));
        idle();
        // The catalogue holds s1, which the user has already stored; p1; d1 as English Default; h1
        // as English with priority 0; and f1 as French Default.
        db("sources").child("s1").setValue(source("s1"));
        db("sources").child("p1").setValue(source("p1"));
        db("sources").child("d1").setValue(source("d1", "English", Priority.Default));
        db("sources").child("h1").setValue(source("h1", "English", 0));
        db("sources").child("f1").setValue(source("f1", "Français", Priority.Default));
        ActivityController<AddWebsiteActivity> screen = Robolectric.buildActivity(AddWebsiteActivity.class).setup();
        AddWebsiteActivity add = screen.get();
        idle();

        ListView list = add.findViewById(R.id.listViewSources);
        // Two sources are offered over two language chips; the test leaves open whether p1 or d1
        // comes first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.recyclerViewLangs)).getAdapter().getItemCount());
        Source first = (Source) list.getAdapter().getItem(0);
        assertTrue(first.getId().equals("p1") || first.getId().equals("d1"));

        // Choosing an entry stores it for the user and removes it from the list.
        list.performItemClick(null, 0, 0);
        idle();
        assertTrue(children(user("sources")).containsKey(first.getId()));
        assertEquals(1, list.getAdapter().getCount());

        // Once the screen is destroyed, a new catalogue source no longer reaches the list.
        screen.pause().stop().destroy();
        db("sources").child("p2").setValue(source("p2"));
        idle();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void addWebsiteOfflineShowsTheEmptyView() {
        offline();
        // Offline, the add screen shows its empty view right after setup.
        AddWebsiteActivity add = Robolectric.buildActivity(AddWebsiteActivity.class).setup().get();
        assertEquals(View.VISIBLE, add.findViewById(R.id.empty_view).getVisibility());
    }
}
