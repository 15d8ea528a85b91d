/*
 * Stand-in for the ads SDK's ad size: b is the width in dp.
 */
package c.c.b.b.a;

import android.content.Context;

public class f_2 {
    public final int b;

    public f_2(int width) {
        this.b = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
