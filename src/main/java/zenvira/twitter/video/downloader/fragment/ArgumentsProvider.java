/*
 * Produces a fragment's argument Bundle on demand for a lazy navigation-argument reader, returning
 * the Bundle as is and throwing IllegalStateException when the fragment has no arguments.
 */
package zenvira.twitter.video.downloader.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import uf.a_2;

import vf.k_2;

/**
 * Supplies the fragment's arguments, failing when there are none.
 */
public final class ArgumentsProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Arguments are read at call time, not in the constructor, so arguments set on the
        // fragment after this object is built are still seen.
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException(
                    new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
        }
    }
}
