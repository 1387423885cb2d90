// Stand-in for the mobile ads SDK under its shrunk names (not served): no network, ever.
package c.c.b.a.e.a;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/** The ads settings manager: one per process, set up once under lock b. */
public class go2 {
    private static go2 instance;

    public final Object b = new Object();
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Set-up begun, set-up done. */
    public boolean d;
    public boolean e;
    public zm2 c_4;
    public ho2 h;
    public RequestConfiguration g;

    public static synchronized go2 e() {
        if (instance == null) {
            instance = new go2();
        }
        return instance;
    }

    /** The status of a manager set up already. */
    public void a() {
    }

    /** Binds the settings service. */
    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new zm2();
        }
    }

    /** The SDK version. */
    public String b() {
        return "19.3.1";
    }

    /** Tells the manager's listeners when the service is initialized. */
    public class a_2 {

        public a_2(Object unused) {
        }
    }
}
