/*
 * Stand-in for a Play services binder interface; a_3.d0 wraps a binder in it.
 */
package c.c.b.b.e;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    class a_3 {
        public static a_2 d0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a_2.class.getName());
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
