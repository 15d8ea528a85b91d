/*
 * Stand-in for a Firebase storage task: t and s add success and failure listeners that run on the
 * main thread, and f holds its progress listeners.
 */
package c.c.e.c0;

import c.c.b.b.l.f_2;
import c.c.b.b.l.g_2;
import c.c.b.b.l.j0;
import c.c.b.b.l.l;

public class a0 extends j0<Object> {
    public final z f = new z();

    public a0 t(g_2 listener) {
        h(l.a, listener);
        return this;
    }

    public a0 s(f_2 listener) {
        f(l.a, listener);
        return this;
    }
}
