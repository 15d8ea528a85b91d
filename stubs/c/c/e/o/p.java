/*
 * Stand-in for the Firebase database value listener: b on data, a on error.
 */
package c.c.e.o;

public interface p {
    void a(b_2 error);

    void b(a_2 snapshot);
}
