// Stand-in for the mobile ads SDK (not served): no network, ever.
package com.google.android.gms.dynamic;

/** Wraps an object for a binder call. */
public class ObjectWrapper<T> {
    /**
     * Keeps no reference to the object, so nothing can unwrap it.
     */
    public ObjectWrapper(T object) {
    }
}
