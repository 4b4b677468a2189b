/*
 * Chooses the view model factory: invoke takes the owner from the shared lazy holder and uses that
 * owner's default factory when it offers one, otherwise the fragment's own default factory.
 */
package zenvira.twitter.video.downloader.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import lf.d_2;

import m8.s_2;

import uf.a_2;

import kotlin.jvm.internal.Intrinsics;

import vf.k_2;

public final class ViewModelFactoryProvider extends k_2 implements a_2 {
    public final Fragment fragment;
    public final d_2 lazy;

    public ViewModelFactoryProvider(Fragment fragment, d_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = s_2.k(lazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModel = owner instanceof HasDefaultViewModelProviderFactory ?
                (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        if (hasDefaultViewModel != null) {
            defaultViewModelProviderFactory = hasDefaultViewModel.getDefaultViewModelProviderFactory();
        }
        // Covers an owner that is not a HasDefaultViewModelProviderFactory as well as one that
        // returns null; e.g. a plain ViewModelStoreOwner gets the fragment's factory.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if even the fragment's factory is null, so invoke never returns null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
