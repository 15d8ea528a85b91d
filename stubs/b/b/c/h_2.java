/*
 * Stand-in for AndroidX's app compat activity: a plain framework Activity whose delegate sets a
 * Toolbar as the window's action bar.
 */
package b.b.c;

import android.app.Activity;

public class h_2 extends Activity {
    public k p() {
        return new k(this);
    }
}
