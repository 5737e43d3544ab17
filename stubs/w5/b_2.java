// Stand-in for AdMob's ad loader internals (w5.b_2): makes the ad manager of a banner, which has no ad view here.
package w5;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class b_2 {
    /** The ad manager of one format. */
    public static final class Manager {
        public final View c = new View();
    }

    /** The ad view of a manager, wrapped for a binder; none exists here. */
    public static final class View {
        public IObjectWrapper d() {
            return ObjectWrapper.wrap(null);
        }
    }

    public Object y;  // the context wrapper the loader was made with

    public Manager O3(Object context, Object adSize, String format, Object adapterCreator, Object options) {
        return new Manager();
    }
}
