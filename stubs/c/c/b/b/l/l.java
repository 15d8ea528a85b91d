/*
 * Stand-in for the Play services tasks executors: a runs on the main thread.
 */
package c.c.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class l {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
