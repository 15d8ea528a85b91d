/*
 * Stand-in for the Firebase database exception.
 */
package c.c.e.o;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
