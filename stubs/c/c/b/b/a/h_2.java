/*
 * Stand-in for the ads SDK's banner view. There is no ad server: the banner keeps its unit id a
 * and size b and stays empty.
 */
package c.c.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public String a;
    public f_2 b;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.a = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.b = adSize;
    }

    public void a(e_2 request) {
    }
}
