/*
 * Stand-in for the progress listeners of a Firebase storage task. The stand-in's tasks run on the
 * main thread, so each listener is called there.
 */
package c.c.e.c0;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class z {
    private final List<g_2> listeners = new ArrayList<>();

    public void a(Activity activity, Executor executor, g_2 listener) {
        listeners.add(listener);
    }

    public void b(Object snapshot) {
        for (g_2 listener : listeners) {
            listener.a(snapshot);
        }
    }
}
