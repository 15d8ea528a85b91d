/*
 * Stand-in for the Firebase database error.
 */
package c.c.e.o;

public class b_2 {
    public final String a;

    public b_2(String message) {
        this.a = message;
    }
}
