/*
 * Stand-in for the Play services task completion source: its task is in field a.
 */
package c.c.b.b.l;

public class k<T> {
    public final j0<T> a = new j0<>();
}
