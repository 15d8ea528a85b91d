/*
 * Success handler that hides the given progress bar as INVISIBLE when the snapshot arrives, and
 * ignores the snapshot itself.
 */
package app.story;

import android.view.View;
import android.widget.ProgressBar;

public class ProgressHideOnSuccess implements c.c.b.b.l.g_2 {
    public final ProgressBar owner;

    public ProgressHideOnSuccess(ProgressBar owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object snapshot) {
        owner.setVisibility(View.INVISIBLE);
    }
}
