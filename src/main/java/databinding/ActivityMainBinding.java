/*
 * Keeps the main activity's views and an int type in final fields set by the constructor.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of activity_main: the root is also the layout that the update prompt shows its snackbar in.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final int type;

    public ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, int type) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.type = type;
    }

    /**
     * Returns the rootView passed to the constructor, not constraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
