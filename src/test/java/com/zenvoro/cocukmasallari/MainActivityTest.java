/*
 * Runs MainActivity under Robolectric along its three launch paths: the permission dialog answered
 * through the system request, the dialog's cancel button, and the permission already held. Each
 * path must start MasalActivity and leave the launcher finishing, which the shared assertion
 * helper checks.
 */
package com.zenvoro.cocukmasallari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 1: launch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Takes the next entry from the application's queue of started activities, so a test calls it
     * once per expected launch.
     */
    private void assertListOpened(MainActivity activity) {
        assertEquals(MasalActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPermissionTheDialogAsksAndThePermissionAnswerOpensTheList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While the dialog waits, nothing has been started; the list opens only after an answer.
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the request is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The result is passed by hand and reports a denial; the list must open anyway, because
        // the result handler ignores what was granted.
        activity.onRequestPermissionsResult(1, new String[]{STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertListOpened(activity);
    }

    @Test
    public void theDialogsCancelButtonOpensTheList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertListOpened(activity);
    }

    @Test
    public void withThePermissionTheListOpensAtOnce() {
        // Granting before the build makes the check in onCreate pass, so no dialog is created.
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertListOpened(activity);
    }
}
