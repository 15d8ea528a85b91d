/*
 * Stand-in for the ads SDK's interstitial load callback: a failed, b loaded.
 */
package c.c.b.b.a.y;

import c.c.b.b.a.l;

public abstract class b_2 {
    public abstract void a(l loadAdError);

    public abstract void b(Object ad);
}
