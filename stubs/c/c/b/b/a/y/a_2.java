/*
 * Stand-in for the ads SDK's interstitial: d shows it, b sets its full-screen callback. There is
 * no ad server, so every load fails, answered on the main looper.
 */
package c.c.b.b.a.y;

import android.app.Activity;
import android.content.Context;

import c.c.b.b.a.e_2;
import c.c.b.b.a.k;
import c.c.b.b.a.l;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        c.c.b.b.l.l.a.execute(() -> callback.a(new l()));
    }

    public abstract void d(Activity activity);

    public abstract void b(k callback);
}
