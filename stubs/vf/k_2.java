// R8's name for kotlin.jvm.internal.Lambda: hands on to it.
package vf;

import kotlin.jvm.internal.Lambda;

public abstract class k_2 extends Lambda {
    public k_2(int arity) {
        super(arity);
    }
}
