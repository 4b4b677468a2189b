// Another name for androidx.viewbinding.ViewBindings: hands on to it.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    public static View findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
