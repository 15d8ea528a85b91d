/*
 * Stand-in for the ads SDK's full-screen content callback: a dismissed, b failed to show, c shown.
 */
package c.c.b.b.a;

public abstract class k {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
