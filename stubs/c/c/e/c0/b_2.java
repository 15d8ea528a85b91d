/*
 * Stand-in for the Firebase storage file download task: copies the object a into the file b. Its
 * listeners get the task itself, as no caller reads a snapshot.
 */
package c.c.e.c0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b_2 extends a0 implements Runnable {
    public final File a;
    public final File b;

    public b_2(File source, File destination) {
        this.a = source;
        this.b = destination;
    }

    @Override
    public void run() {
        try (InputStream in = new FileInputStream(a); OutputStream out = new FileOutputStream(b)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                f.b(this);
            }
            b(this);
        } catch (IOException e) {
            a(e);
        }
    }
}
