/*
 * Stand-in for AndroidX's app compat delegate: only the call that sets the toolbar.
 */
package b.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class k {
    public final Activity a;

    public k(Activity activity) {
        this.a = activity;
    }

    public void x(Toolbar toolbar) {
        a.setActionBar(toolbar);
    }
}
