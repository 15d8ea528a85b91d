/*
 * Failure handler that hides the given progress bar as INVISIBLE, so it keeps its layout space,
 * whatever the exception is.
 */
package app.story;

import android.view.View;
import android.widget.ProgressBar;

public class ImageLoadFailureListener implements c.c.b.b.l.f_2 {
    public final ProgressBar owner;

    public ImageLoadFailureListener(ProgressBar owner) {
        this.owner = owner;
    }

    @Override
    public void c(Exception exception) {
        owner.setVisibility(View.INVISIBLE);
    }
}
