// R8's name for kotlin.LazyKt: hands on to LazyKt.lazy.
package sd;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import lf.d_2;

public final class e {
    public static d_2 Q(Function0 initializer) {
        return new d_2(LazyKt.lazy(initializer));
    }
}
