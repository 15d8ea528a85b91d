/*
 * Dialog button handler that cancels the dialog first and then calls onDialogCancelled on the
 * MainActivity fixed at construction.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvoro.cocukmasallari.MainActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.onDialogCancelled();
    }
}
