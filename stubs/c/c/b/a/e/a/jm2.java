// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import android.os.RemoteException;

/** A loaded banner ad. */
public interface jm2 {
    void destroy() throws RemoteException;

    void p() throws RemoteException;

    void F() throws RemoteException;
}
