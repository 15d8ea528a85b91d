/*
 * Stand-in for a Firebase storage reference: the file a in the bucket folder.
 */
package c.c.e.c0;

import java.io.File;

public class i {
    public final File a;

    public i(File file) {
        this.a = file;
    }

    public i b(String child) {
        return new i(new File(a, child));
    }

    /**
     * Copies the object into the given file.
     */
    public a0 e(File destination) {
        b_2 task = new b_2(a, destination);
        c0.c_4.execute(task);
        return task;
    }
}
