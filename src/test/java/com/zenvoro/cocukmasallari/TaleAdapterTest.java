/*
 * Checks TaleAdapter rows built over the sample tales: the text and abbreviated count each row
 * shows, the new mark and the highlight, where a row's image comes from and where it is cached,
 * and what a tap and the interstitial ad callbacks do. row() builds the activity lazily, so a test
 * can call it once to install the data, then add files or change properties before asking for more
 * rows.
 */
package com.zenvoro.cocukmasallari;

import static com.zenvoro.cocukmasallari.TestData.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.story.InterstitialLoadCallback;
import app.story.TaleAdapter;

import c.c.b.b.a.k;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 5, 6 and 7, and a failed count read (job 15). Rows by name: Ayı, Bal, Ejder, Keloğlan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaleAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MasalActivity activity;
    /**
     * Image folder under the stubs.storage property, known only after the first call to row().
     */
    private File images;

    private View row(int position) throws Exception {
        if (activity == null) {
            activity = TestData.list(folder, TestData.TALES);
            images = new File(System.getProperty("stubs.storage"), "000Masallar");
        }
        // A null convertView makes getView inflate a fresh row on every call.
        return ((TaleAdapter) activity.listView.getAdapter()).getView(position, null, activity.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Cache file on external storage for a tale id; here ids 1, 2 and 5 belong to Keloğlan, Ayı
     * and Bal.
     */
    private static File cached(int id) {
        return new File(Environment.getExternalStorageDirectory(), "download/children_tales/" + id + ".jpg");
    }

    private static byte[] sample(String name) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/data/storage/000Masallar", name));
    }

    @Test
    public void rowsShowTheTaleTheAbbreviatedCountTheNewMarkAndTheHighlight() throws Exception {
        View absent = row(0);
        View hundred = row(1);
        View under = row(2);
        View special = row(3);
        // Counts are read from the database, so idle() runs once all four rows exist and before
        // any of them is checked.
        idle();
        assertEquals("Ayı", text(absent, R.id.txt_masal_adi));
        assertEquals("2023-05-02", text(absent, R.id.txt_tarih));
        assertEquals("Fabl", text(absent, R.id.txt_kategori));
        assertEquals("Zeki", text(absent, R.id.txt_yazari));
        // The counts 0, 100, 99 and 1,2B cover a missing count, both sides of 100 and an
        // abbreviated value.
        assertEquals("0", text(absent, R.id.txt_okunma_sayi));
        // The new mark shows for 0 and 99 but not for 100 or 1,2B.
        assertEquals("[yeni]", text(absent, R.id.txt_yeni));
        assertEquals(View.GONE, visibility(hundred, R.id.txt_yazari));
        assertEquals("100", text(hundred, R.id.txt_okunma_sayi));
        assertEquals(View.GONE, visibility(hundred, R.id.txt_yeni));
        assertEquals("99", text(under, R.id.txt_okunma_sayi));
        assertEquals(View.VISIBLE, visibility(under, R.id.txt_yeni));
        assertEquals("1,2B", text(special, R.id.txt_okunma_sayi));
        assertEquals(View.GONE, visibility(special, R.id.txt_yeni));
        // Only the special row gets the yesil background; the others stay color_beyaz.
        assertEquals(activity.getColor(R.color.yesil),
                ((ColorDrawable) special.findViewById(R.id.linear_ozel).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.color_beyaz),
                ((ColorDrawable) under.findViewById(R.id.linear_ozel).getBackground()).getColor());
    }

    @Test
    public void aFailedCountReadShowsZero() throws Exception {
        row(0);
        // The first row builds the list, and only then is stubs.database pointed at a missing
        // file, so Keloğlan's count read fails and shows 0 instead of 1,2B.
        System.setProperty("stubs.database", folder.getRoot() + "/missing.json");
        View special = row(3);
        idle();
        assertEquals("0", text(special, R.id.txt_okunma_sayi));
    }

    @Test
    public void theCachedImageIsUsedWhenPermitted() throws Exception {
        // With the permission and a file already at cached(1), Keloğlan's image comes from the
        // cache without idling, so its spinner is already hidden.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cached(1).getParentFile().mkdirs();
        Files.write(cached(1).toPath(), sample("1.jpg"));
        View special = row(3);
        assertEquals(View.INVISIBLE, visibility(special, R.id.progressBar_masal));
        assertNotNull(((ImageView) special.findViewById(R.id.img_image)).getDrawable());
    }

    @Test
    public void withoutPermissionTheStorageImageIsShownAndCached() throws Exception {
        row(0);
        // Ayı's image goes into the storage folder, and a one-byte file into its cache slot, after
        // the list already exists.
        Files.write(new File(images, "2.jpg").toPath(), sample("2.jpg"));
        Files.write(cached(2).toPath(), new byte[]{1});
        View absent = row(0);
        ImageView image = absent.findViewById(R.id.img_image);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(image.getDrawable());
        // Without the permission the storage image is still fetched, and it overwrites the stale
        // cache file byte for byte.
        assertArrayEquals(sample("2.jpg"), Files.readAllBytes(cached(2).toPath()));
        assertEquals(View.INVISIBLE, visibility(absent, R.id.progressBar_masal));
    }

    @Test
    public void aMissingImageGivesTheBundledDrawableAndSavesMasalPng() throws Exception {
        row(0);
        // Only masal.png is placed in storage, so Bal's row falls back to the bundled drawable and
        // masal.png is copied into Bal's cache file.
        Files.write(new File(images, "masal.png").toPath(), sample("masal.png"));
        View hundred = row(1);
        idle();
        ImageView image = hundred.findViewById(R.id.img_image);
        assertEquals(R.drawable.masal, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertArrayEquals(sample("masal.png"), Files.readAllBytes(cached(5).toPath()));
        assertEquals(View.INVISIBLE, visibility(hundred, R.id.progressBar_masal));
    }

    /**
     * Takes the next started activity and checks that it opens the tale screen with that id.
     */
    private void assertTaleOpened(String taleId) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MasalDetayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(taleId, intent.getStringExtra("MasalKodu"));
    }

    @Test
    public void aTapTriesAnAdRaisesTheReadCountAndOpensTheTale() throws Exception {
        // Tapping Ejder (id 6) shows the dialog; after idling, the count 99 has been read and
        // written back as 100, the dialog has closed and the tale has opened, so a rebuilt row
        // shows 100.
        row(2).findViewById(R.id.gridlayout_masallistesi_sema).performClick();
        TaleAdapter adapter = (TaleAdapter) activity.listView.getAdapter();
        assertTrue(adapter.progressDialog.isShowing());
        idle();
        assertFalse(adapter.progressDialog.isShowing());
        assertTaleOpened("6");
        View again = row(2);
        idle();
        assertEquals("100", text(again, R.id.txt_okunma_sayi));
    }

    @Test
    public void aShownAdOpensTheTaleWhenDismissedOrFailedAndOnlyClearsWhenShown() throws Exception {
        row(3);
        TaleAdapter adapter = (TaleAdapter) activity.listView.getAdapter();
        // selectedTaleId is static, so the tale the ad should open is set on the class.
        TaleAdapter.selectedTaleId = "1";
        List<k> callbacks = new ArrayList<>();
        // Anonymous ad that checks it is shown on the list activity and keeps every callback
        // registered on it, in order.
        c.c.b.b.a.y.a_2 ad = new c.c.b.b.a.y.a_2() {
            @Override
            public void d(Activity shownOn) {
                assertSame(activity, shownOn);
            }

            @Override
            public void b(k callback) {
                callbacks.add(callback);
            }
        };
        adapter.progressDialog.show();
        // A finished load closes the dialog and registers the first callback.
        new InterstitialLoadCallback(adapter).b(ad);
        assertFalse(adapter.progressDialog.isShowing());
        // c() on the first callback only clears interstitialAd; no tale opens yet.
        callbacks.get(0).c();
        idle();
        assertNull(adapter.interstitialAd);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // a() on the same callback then opens tale 1.
        callbacks.get(0).a();
        idle();
        assertTaleOpened("1");
        // A second load registers another callback, and its b() with an error also opens tale 1.
        new InterstitialLoadCallback(adapter).b(ad);
        callbacks.get(1).b(new c.c.b.b.a.a_2());
        idle();
        assertTaleOpened("1");
    }
}
