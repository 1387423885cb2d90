// Stand-in for the mobile ads SDK (not served): no network, ever.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

/** An object wrapped for a binder call. */
public interface IObjectWrapper extends IInterface {

    class Stub {

        /** The wrapper of a binder read from a parcel. */
        public static IObjectWrapper asInterface(IBinder binder) {
            // The wrapper only hands back this binder from asBinder; no local interface is queried
            // and no proxy is made.
            return binder == null ? null : () -> binder;
        }
    }
}
