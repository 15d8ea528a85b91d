/*
 * Stand-in for the Firebase indexed node: it holds the node c_4.
 */
package c.c.e.o;

public class m {
    public final n c_4;

    public m(n node) {
        this.c_4 = node;
    }
}
