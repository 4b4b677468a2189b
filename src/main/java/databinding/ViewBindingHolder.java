/*
 * Keeps the player screen's root layout, its content view and an int type in final fields, with
 * getRoot returning the root as given.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of fragment_video_player: the root and the player view. */
public final class ViewBindingHolder {
    public final ConstraintLayout rootView;
    public final View content;
    public final int type;

    public ViewBindingHolder(ConstraintLayout rootView, View content, int type) {
        this.rootView = rootView;
        this.content = content;
        this.type = type;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
