// R8's name for androidx.viewbinding.ViewBindings: hands on to it.
package de;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class w_2 {
    public static View f0(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
