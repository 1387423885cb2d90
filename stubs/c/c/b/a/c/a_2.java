// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

/** An object wrapped for a binder call. */
public interface a_2 extends IInterface {

    class a_3 {

        /** The wrapper of a binder read from a parcel. */
        public static a_2 A0(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
