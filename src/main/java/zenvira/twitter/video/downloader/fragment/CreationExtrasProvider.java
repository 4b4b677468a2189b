/*
 * Supplies the CreationExtras for a view model: invoke takes a ViewModelStoreOwner from the lazy
 * holder through s_2.k and returns that owner's default creation extras.
 */
package zenvira.twitter.video.downloader.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import lf.d_2;

import m8.s_2;

import uf.a_2;

import vf.k_2;

public final class CreationExtrasProvider extends k_2 implements a_2 {
    public final d_2 lazy;

    public CreationExtrasProvider(d_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // DownloadsFragment passes the same holder to the store, extras and factory providers, so
        // all three work from one owner.
        final ViewModelStoreOwner owner = s_2.k(lazy);
        // Owners that do not implement HasDefaultViewModelProviderFactory, or that return null
        // extras, fall back to CreationExtras.Empty, so this never returns null.
        HasDefaultViewModelProviderFactory hasDefaultViewModel = owner instanceof HasDefaultViewModelProviderFactory ?
                (HasDefaultViewModelProviderFactory) owner : null;
        final CreationExtras defaultViewModelCreationExtras =
                hasDefaultViewModel != null ?
                        hasDefaultViewModel.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
