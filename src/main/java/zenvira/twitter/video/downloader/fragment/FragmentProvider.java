/*
 * Wraps a fragment so that invoke returns it unchanged; StoreOwnerProvider calls it to get the
 * view model owner.
 */
package zenvira.twitter.video.downloader.fragment;

import androidx.fragment.app.Fragment;

import uf.a_2;

import vf.k_2;

public final class FragmentProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
