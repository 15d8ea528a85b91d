/*
 * Opens MasalDetayActivity for one tale id, passed as the MasalKodu extra, over the same sample
 * data the list uses. It checks the text the screen fills in, where the image comes from, the
 * share, refresh and home items, the back key, each screen's banner and the failure paths. open()
 * installs the data once per test and idles after building, so the detail read has finished before
 * any assertion.
 */
package com.zenvoro.cocukmasallari;

import static com.zenvoro.cocukmasallari.TestData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Jobs 8, 9, 10, 12 and the tale screen's part of 15.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MasalDetayActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Image folder returned by TestData.use; a test may set it before calling open() so that files
     * can be placed first.
     */
    private File images;

    private MasalDetayActivity open(String taleId) throws Exception {
        // Data is installed only on the first open in a test, so later opens reuse it along with
        // any files already written.
        if (images == null) {
            images = TestData.use(folder, TestData.TALES);
        }
        MasalDetayActivity activity = Robolectric.buildActivity(MasalDetayActivity.class,
                new Intent(app, MasalDetayActivity.class).putExtra("MasalKodu", taleId)).setup().get();
        idle();
        return activity;
    }

    private static byte[] sample() throws Exception {
        // Bytes of a sample image file from the storage sample data.
        return Files.readAllBytes(Paths.get("stubs/data/storage/000Masallar/1.jpg"));
    }

    private static int imageResId(MasalDetayActivity activity) {
        // Resource id the shown drawable was created from, which tells the bundled masal drawable
        // apart from a decoded file.
        return shadowOf(activity.imageView.getDrawable()).getCreatedFromResId();
    }

    private void assertListOpened(Activity activity) {
        assertEquals(MasalActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheTaleWithTheStorageImage() throws Exception {
        images = TestData.use(folder, TestData.TALES);
        Files.write(new File(images, "1.jpg").toPath(), sample());
        MasalDetayActivity activity = open("1");
        // The image arrives asynchronously, so this polls up to 100 times, 20 ms apart, idling
        // each time: about two seconds at most.
        for (int i = 0; i < 100 && activity.imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(activity.imageView.getDrawable());
        assertEquals("Keloğlan", activity.titleView.getText().toString());
        // The read count is shown abbreviated, in the same form the list rows use.
        assertEquals("1,2B", activity.readCountView.getText().toString());
        assertEquals("Ali", activity.authorView.getText().toString());
        // The compiler view holds a label and a line break before the name.
        assertEquals("Derleyen : \nHalk", activity.compilerView.getText().toString());
        assertEquals("Anonim", activity.sourceView.getText().toString());
        assertEquals(View.VISIBLE, activity.sourceView.getVisibility());
        assertEquals("Bir varmış", activity.contentView.getText().toString());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void theImageComesFromThePermittedCacheElseTheBundledDrawable() throws Exception {
        // Without the permission and with no file in the image folder, tale 1 falls back to the
        // bundled drawable while its text still loads.
        MasalDetayActivity bundled = open("1");
        assertEquals(R.drawable.masal, imageResId(bundled));
        assertEquals("Keloğlan", bundled.titleView.getText().toString());
        assertFalse(bundled.progressDialog.isShowing());

        // With the permission granted, a file under download/children_tales on external storage,
        // named by the tale id, replaces the bundled drawable.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(Environment.getExternalStorageDirectory(), "download/children_tales/2.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), sample());
        MasalDetayActivity fromCache = open("2");
        assertNotEquals(R.drawable.masal, imageResId(fromCache));
        assertEquals("Ayı", fromCache.titleView.getText().toString());
        // Unlike tale 1, tale 2 shows a zero count and no source line.
        assertEquals("0", fromCache.readCountView.getText().toString());
        assertEquals(View.GONE, fromCache.sourceView.getVisibility());
        assertFalse(fromCache.progressDialog.isShowing());
    }

    @Test
    public void aHiddenOrAbsentTaleOnlyClosesTheDialog() throws Exception {
        // By the test name one id is hidden and one absent; either way nothing is filled in, but
        // the dialog still closes.
        for (String taleId : new String[]{"4", "9"}) {
            MasalDetayActivity activity = open(taleId);
            assertEquals("", activity.titleView.getText().toString());
            assertNull(activity.imageView.getDrawable());
            assertFalse(activity.progressDialog.isShowing());
        }
    }

    @Test
    public void theMenuSharesGoesHomeAndRefreshes() throws Exception {
        MasalDetayActivity activity = open("1");
        shadowOf(activity).clickMenuItem(R.id.action_paylas);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        // Writes 5 straight into the database, so the refresh item must read the count again
        // rather than keep the text already shown.
        c.c.e.o.h_2.b("https://story-database.example").c("masallarDetay/1/okunmasayisi").c("5");
        shadowOf(activity).clickMenuItem(R.id.action_refles);
        assertTrue(activity.progressDialog.isShowing());
        idle();
        assertEquals("5", activity.readCountView.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_anasayfa);
        assertListOpened(activity);
    }

    @Test
    public void backAsTaskRootOpensTheList() throws Exception {
        MasalDetayActivity activity = open("1");
        // By the test name, when this screen is its task's root, onKeyDown reports the back key as
        // handled and opens the list instead.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertListOpened(activity);
    }

    @Test
    public void eachScreenHasABannerOfTheScreensWidth() throws Exception {
        MasalDetayActivity detail = open("1");
        MasalActivity list = Robolectric.buildActivity(MasalActivity.class).setup().get();
        // Screen width in dp, which the value read from each ad container's first child must
        // equal.
        int width = app.getResources().getConfiguration().screenWidthDp;
        for (Activity activity : new Activity[]{list, detail}) {
            FrameLayout container = activity.findViewById(activity == list
                    ? R.id.ad_view_container_masal : R.id.ad_view_container_masal_detay);
            c.c.b.b.a.h_2 banner = (c.c.b.b.a.h_2) container.getChildAt(0);
            assertEquals(width, banner.b.b);
        }
        // Each screen uses its own banner unit string.
        assertEquals(detail.getString(R.string.reklam_banner2), detail.adView.a);
        assertEquals(list.getString(R.string.reklam_banner1), list.adView.a);
    }

    @Test
    public void aFailedReadClosesTheDialogAndAFailedStartShowsTheErrorToast() throws Exception {
        MasalDetayActivity activity = open("1");
        // A missing database file makes the next detail read fail; idling delivers the failure,
        // and after that the dialog must be closed.
        System.setProperty("stubs.database", folder.getRoot() + "/missing.json");
        activity.loadDetail();
        idle();
        assertFalse(activity.progressDialog.isShowing());

        activity.progressDialog.show();
        // Calling the error callback by hand on a new listener pair must close the dialog shown
        // just before.
        new MasalDataListener(new ReadCountListener(activity), "0").a(new c.c.e.o.b_2("denied"));
        assertFalse(activity.progressDialog.isShowing());

        // Without the masallarDetay reference, loadDetail must show the error toast and return to
        // the list.
        activity.masallarDetayReference = null;
        activity.loadDetail();
        assertEquals(activity.getString(R.string.hata_mesaji), ShadowToast.getTextOfLatestToast());
        assertListOpened(activity);
    }
}
