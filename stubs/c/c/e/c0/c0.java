/*
 * Stand-in for the Firebase storage task scheduler: its executor c_4 runs on the main thread.
 */
package c.c.e.c0;

import c.c.b.b.l.l;

import java.util.concurrent.Executor;

public class c0 {
    public static final c0 a = new c0();
    public static final Executor c_4 = l.a;
}
