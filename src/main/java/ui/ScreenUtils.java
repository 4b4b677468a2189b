/*
 * Puts an activity's window into full screen through the AndroidX compatibility insets controller.
 */
package ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

public final class ScreenUtils {
    /** Full screen for the player: the system bars hide and come back for a while on a swipe. */
    public static void setup(ConstraintLayout root, FragmentActivity activity) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), root);
        // systemBars() covers the status and navigation bars together, so both are hidden by this
        // one call.
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
