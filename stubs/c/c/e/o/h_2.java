/*
 * Stand-in for the Firebase database instance. There is no server: every URL reads the one JSON
 * tree of the stand-in's reference e_2.
 */
package c.c.e.o;

public class h_2 {
    public static h_2 a(c.c.e.c_2 app, String url) {
        return new h_2();
    }

    public static h_2 b(String url) {
        return new h_2();
    }

    public e_2 c(String path) {
        return new e_2(path);
    }
}
