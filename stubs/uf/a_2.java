// R8's name for kotlin.jvm.functions.Function0: hands on to it.
package uf;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
}
