/*
 * Stand-in for the ads SDK's ad error.
 */
package c.c.b.b.a;

public class a_2 {
}
