/*
 * Stand-in for the Firebase storage download URL request: completes k's task with the object's
 * file:// Uri, or fails when there is no such object.
 */
package c.c.e.c0;

import android.net.Uri;

import c.c.b.b.l.k;

import java.io.FileNotFoundException;

public class e_2 implements Runnable {
    public final i a;
    public final k<Uri> b;

    public e_2(i reference, k<Uri> source) {
        this.a = reference;
        this.b = source;
    }

    @Override
    public void run() {
        if (a.a.isFile()) {
            b.a.b(Uri.fromFile(a.a));
        } else {
            b.a.a(new FileNotFoundException("Object does not exist at location: " + a.a));
        }
    }
}
