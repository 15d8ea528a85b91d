/*
 * Stand-in for the ads SDK's ad request, built from e_2.a_2.
 */
package c.c.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
