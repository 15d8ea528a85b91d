package app.story;

/**
 * Progress listener that ignores the progress of a download.
 */
public class DownloadProgressListener implements c.c.e.c0.g_2 {
    public DownloadProgressListener(Object owner) {
    }

    @Override
    public void a(Object snapshot) {
    }
}
