/*
 * Stand-in for Firebase storage: the bucket is the folder that system property stubs.storage
 * names (default stubs/data/storage).
 */
package c.c.e.c0;

import java.io.File;

public class c_2 {
    public static c_2 a() {
        return new c_2();
    }

    public i c() {
        return new i(new File(System.getProperty("stubs.storage", "stubs/data/storage")));
    }
}
