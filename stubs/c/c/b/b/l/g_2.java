/*
 * Stand-in for the Play services tasks success listener.
 */
package c.c.b.b.l;

public interface g_2<T> {
    void d(T result);
}
