/*
 * Builds MasalActivity over sample tale JSON through TestData.list and reads the list back as
 * titles straight from the adapter, without drawing rows. Sorting and searching go through the
 * real radio buttons and search view, and idle() follows each action so queued work settles before
 * anything is read. Every expected list ends with the row titled yok, which no filter or sort
 * moves.
 */
package com.zenvoro.cocukmasallari;

import static com.zenvoro.cocukmasallari.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SearchView;
import android.widget.Toolbar;

import app.story.Tale;
import app.story.TaleAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 2, 3, 4, 11 and the list's part of 15, on the device language "tr".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class MasalActivityTest {
    /**
     * A new folder for each test holds the data handed to TestData; JUnit removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> titles(MasalActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Tale tale : ((TaleAdapter) activity.listView.getAdapter()).items.items) {
            titles.add(tale.title);
        }
        return titles;
    }

    /**
     * Clicks one sort button, settles pending work and returns the new order of titles.
     */
    private static List<String> sortedBy(MasalActivity activity, int button) {
        activity.findViewById(button).performClick();
        idle();
        return titles(activity);
    }

    @Test
    public void listsTheShownTalesOfTheDeviceLanguageWithTheSpacerLast() throws Exception {
        MasalActivity activity = TestData.list(folder, TestData.TALES);
        // The starting order matches the title sort checked further down.
        assertEquals(List.of("Ayı", "Bal", "Ejder", "Keloğlan", "yok"), titles(activity));
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    @Config(qualifiers = "de")
    public void anotherLanguageListsTheEnglishTales() throws Exception {
        // With the device language de, only Cat is listed, which the test name counts as the
        // English tales.
        assertEquals(List.of("Cat", "yok"), titles(TestData.list(folder, TestData.TALES)));
    }

    @Test
    public void showsTheNoDataViewWhenNoTaleMatchesOrTheNodeIsEmpty() throws Exception {
        // Renaming every tr language tag to fr leaves no tale for the device language: only the
        // last row stays and the no-data view appears.
        MasalActivity activity = TestData.list(folder, TestData.TALES.replace("\"tr\"", "\"fr\""));
        assertEquals(List.of("yok"), titles(activity));
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());

        // An empty masallar node leaves the list with no adapter at all, yet the no-data view
        // still shows and the dialog closes.
        activity = TestData.list(folder, "{\"masallar\": {}}");
        assertNull(activity.listView.getAdapter());
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void eachRadioButtonSortsTheList() throws Exception {
        MasalActivity activity = TestData.list(folder, TestData.TALES);
        // Each click re-sorts the current list; the last click, by title, restores the starting
        // order.
        assertEquals(List.of("Bal", "Keloğlan", "Ejder", "Ayı", "yok"), sortedBy(activity, R.id.radio_button_yazar));
        assertEquals(List.of("Bal", "Ayı", "Keloğlan", "Ejder", "yok"), sortedBy(activity, R.id.radio_button_kategori));
        assertEquals(List.of("Bal", "Keloğlan", "Ayı", "Ejder", "yok"), sortedBy(activity, R.id.radio_button_yeni));
        assertEquals(List.of("Ayı", "Bal", "Ejder", "Keloğlan", "yok"), sortedBy(activity, R.id.radio_button_masal_adi));

        // Commas inside a title, a category and a writer must keep each tale whole and leave its
        // place in the title, writer and category sorts unchanged.
        activity = TestData.list(folder, TestData.TALES.replace("Ayı", "Ayı, Kurt")
                .replace("\"Fabl\"", "\"Fabl, Kısa\"").replace("Zeki", "Zeki, Usta"));
        assertEquals(List.of("Ayı, Kurt", "Bal", "Ejder", "Keloğlan", "yok"), titles(activity));
        assertEquals(List.of("Bal", "Keloğlan", "Ejder", "Ayı, Kurt", "yok"), sortedBy(activity, R.id.radio_button_yazar));
        assertEquals(List.of("Bal", "Ayı, Kurt", "Keloğlan", "Ejder", "yok"), sortedBy(activity, R.id.radio_button_kategori));
    }

    @Test
    public void searchFiltersByTitleCategoryOrWriterFromThreeLetters() throws Exception {
        MasalActivity activity = TestData.list(folder, TestData.TALES);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false for submit still filters, so the list follows the text as it is typed.
        search.setQuery("kel", false);
        idle();
        assertEquals(List.of("Keloğlan", "yok"), titles(activity));
        search.setQuery("des", false);
        idle();
        assertEquals(List.of("Bal", "yok"), titles(activity));
        // zek matches only Ayı, whose writer is Zeki, and a submitted query filters the same way.
        search.setQuery("zek", true);
        idle();
        assertEquals(List.of("Ayı", "yok"), titles(activity));
        // Two letters fall below the three-letter threshold, so the full list returns.
        search.setQuery("ke", false);
        idle();
        assertEquals(List.of("Ayı", "Bal", "Ejder", "Keloğlan", "yok"), titles(activity));
    }

    @Test
    public void homeStartsTheListAfresh() throws Exception {
        MasalActivity activity = TestData.list(folder, TestData.TALES);
        // The home item starts a new MasalActivity and finishes this one.
        shadowOf(activity).clickMenuItem(R.id.action_anasayfa);
        assertEquals(MasalActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedReadClosesTheDialogAndAFailedStartShowsTheErrorToast() throws Exception {
        MasalActivity activity = TestData.list(folder, TestData.TALES);
        // Pointing stubs.database at a missing file makes the next read fail; the dialog that
        // loadTales shows must close once the failure is delivered.
        System.setProperty("stubs.database", folder.getRoot() + "/missing.json");
        activity.loadTales(0, "tr", "");
        assertTrue(activity.progressDialog.isShowing());
        idle();
        assertFalse(activity.progressDialog.isShowing());

        // With no database reference, loadTales must show the error toast and leave no dialog
        // showing.
        activity.databaseRef = null;
        activity.loadTales(0, "tr", "");
        assertEquals(activity.getString(R.string.hata_mesaji), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }
}
