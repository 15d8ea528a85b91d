/*
 * Stand-in for AndroidX's SearchView: the framework SearchView, whose query listener l is.
 */
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public interface l extends OnQueryTextListener {
    }
}
