// R8's name for kotlin.Lazy: hands on to the lazy it wraps.
package lf;

import kotlin.Lazy;

public final class d_2 implements Lazy {
    public final Lazy lazy;

    public d_2(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
