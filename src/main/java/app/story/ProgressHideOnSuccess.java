package app.story;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides the given progress bar once a download succeeds.
 */
public class ProgressHideOnSuccess implements c.c.b.b.l.g_2 {
    public final Object owner;

    public ProgressHideOnSuccess(Object owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object snapshot) {
        c.c.e.c0.b_2.a_2 taskSnapshot = (c.c.e.c0.b_2.a_2) snapshot;
        ((ProgressBar) owner).setVisibility(View.INVISIBLE);
    }
}
