/*
 * Supplies the view model store: invoke takes the owner from the shared lazy holder and returns
 * its ViewModelStore, throwing rather than returning null when the store is null.
 */
package zenvira.twitter.video.downloader.fragment;

import androidx.lifecycle.ViewModelStore;

import lf.d_2;

import m8.s_2;

import uf.a_2;

import kotlin.jvm.internal.Intrinsics;

import vf.k_2;

public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final d_2 lazy;

    public ViewModelStoreProvider(d_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = s_2.k(lazy).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
