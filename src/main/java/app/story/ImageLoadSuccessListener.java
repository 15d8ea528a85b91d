package app.story;

/**
 * Progress listener that ignores the progress of a download.
 */
public class ImageLoadSuccessListener implements c.c.e.c0.g_2 {
    public ImageLoadSuccessListener(Object owner) {
    }

    @Override
    public void a(Object snapshot) {
    }
}
