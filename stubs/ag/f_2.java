// R8's name for kotlin.reflect.KProperty: hands on to it.
package ag;

import kotlin.reflect.KProperty;

public interface f_2<V> extends KProperty<V> {
}
