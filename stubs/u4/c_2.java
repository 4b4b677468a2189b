// R8's name for the preferences library's model: the property map `a` and the lazy store `c`;
// hands on to SharedPreferences.
package u4;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.LazyKt;

import lf.d_2;

import v4.a_2;

public abstract class c_2 {
    /** The application context, given at each start before the store is read. */
    public static Context context;

    public final Map<String, a_2> a = new LinkedHashMap<>();
    public final d_2 c;

    public c_2(int mode) {
        String name = getClass().getSimpleName();
        c = new d_2(LazyKt.lazy(() -> new e(name, mode)));
    }
}
