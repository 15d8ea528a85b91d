/*
 * Stand-in for the Play services log helper.
 */
package c.c.b.b.d;

import android.util.Log;

public class l {
    public static void i3(String message, Throwable cause) {
        Log.e("l", message, cause);
    }
}
