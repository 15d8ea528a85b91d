/*
 * Stand-in for the Firebase app: the default app, whose options come from the running
 * application's string resources (firebase_database_url, project_id) when it is first asked for.
 */
package c.c.e;

import android.app.ActivityThread;
import android.app.Application;

public class c_2 {
    private static c_2 defaultApp;
    public final j c_4;

    private c_2(j options) {
        this.c_4 = options;
    }

    public static synchronized c_2 b() {
        if (defaultApp == null) {
            Application application = ActivityThread.currentApplication();
            defaultApp = new c_2(new j(string(application, "firebase_database_url"), string(application, "project_id")));
        }
        return defaultApp;
    }

    /**
     * Checks that the app is usable; the stand-in's app is never deleted.
     */
    public void a() {
    }

    private static String string(Application application, String name) {
        int id = application.getResources().getIdentifier(name, "string", application.getPackageName());
        return id == 0 ? null : application.getString(id);
    }
}
