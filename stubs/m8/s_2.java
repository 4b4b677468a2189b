// R8's names for the fragment view-model helpers: hands on to FragmentViewModelLazyKt.
package m8;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import lf.d_2;

public final class s_2 {
    /** The owner that a lazy holds. */
    public static ViewModelStoreOwner k(d_2 lazy) {
        return (ViewModelStoreOwner) lazy.getValue();
    }

    public static ViewModelLazy s(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
                                  Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }
}
