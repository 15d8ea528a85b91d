/*
 * Stand-in for AndroidX's RecyclerView: a view group with the text label used in its messages.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public String A() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
