/*
 * invoke asks the wrapped provider for its value and casts it to ViewModelStoreOwner, throwing
 * ClassCastException if the value is not one.
 */
package zenvira.twitter.video.downloader.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import uf.a_2;

import vf.k_2;

public final class StoreOwnerProvider extends k_2 implements a_2 {
    public final a_2 fragmentProvider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) fragmentProvider.invoke();
    }
}
