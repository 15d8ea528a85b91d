/*
 * Stand-in for the ads SDK's load error.
 */
package c.c.b.b.a;

public class l extends a_2 {
}
