/*
 * Starts the app once under Robolectric and prints the current navigation destination's resource
 * name. It then walks the window's view tree and prints what is visible. It asserts nothing; the
 * printout is the result.
 */
package zenvira.twitter.video.downloader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: runs MainActivity under Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends AppHarness {
    @Test
    public void launch() {
        MainActivity activity = start();
        idle();
        System.out.println("Screen: " + activity.getResources().getResourceEntryName(nav(activity).getCurrentDestination().getId()));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A TextView prints its text, or its hint in parentheses when it is empty; an empty
            // one with no hint prints nothing.
            if (text.length() > 0 || text.getHint() != null) {
                System.out.println("  " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
            }
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
