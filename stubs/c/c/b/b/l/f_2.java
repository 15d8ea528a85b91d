/*
 * Stand-in for the Play services tasks failure listener.
 */
package c.c.b.b.l;

public interface f_2 {
    void c(Exception exception);
}
