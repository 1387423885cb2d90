// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/** The settings service: there is no remote side, so each call is taken as done. */
public class zm2 {

    public void n1(go2.a_2 listener) throws RemoteException {
    }

    public void B2(cb adapterCreator) throws RemoteException {
    }

    public void z0() throws RemoteException {
    }

    public void o6(String applicationCode, ObjectWrapper<?> task) throws RemoteException {
    }
}
