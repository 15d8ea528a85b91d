/*
 * Stand-in for a library type whose two texts the project's code joins.
 */
package c.c.f.a;

public interface a_2 {
    String f0();

    String b0();
}
