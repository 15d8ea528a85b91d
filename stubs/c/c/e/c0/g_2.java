/*
 * Stand-in for the Firebase storage progress listener.
 */
package c.c.e.c0;

public interface g_2 {
    void a(Object snapshot);
}
