package app.story;

/**
 * Progress listener that reads the transferred and total byte counts without using them.
 */
public class ImageLoadSuccessListener implements c.c.e.c0.g_2 {
    public ImageLoadSuccessListener(Object owner) {
    }

    @Override
    public void a(Object snapshot) {
        c.c.e.c0.b_2.a_2 taskSnapshot = (c.c.e.c0.b_2.a_2) snapshot;
        long bytesTransferred = taskSnapshot.b;
        long totalBytes = taskSnapshot.this$0.p;
    }
}
