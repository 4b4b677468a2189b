/*
 * Gives the Robolectric tests one way to start the main activity, reach its navigation and wait
 * for its work. Before each test a content provider is registered under the media authority. After
 * each test the last activity is torn down and the shared state is reset, so premium set in one
 * test does not leak into the next. start ends the previous activity first, so a test holds at
 * most one live activity.
 */
package zenvira.twitter.video.downloader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.revenuecat.purchases.Purchases;

import java.util.function.BooleanSupplier;

import jb.e;
import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: the media-store stand-in, a clean remote config and billing, the app's start. */
public abstract class AppHarness {
    /**
     * The controller of the latest started activity, or null before the first start in a test.
     */
    protected ActivityController<MainActivity> controller;

    @Before
    public void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @After
    public void resetStandIns() {
        finish();
        e.values.clear();
        Purchases.Companion.getSharedInstance().setEntitlementActive("premium", false);
    }

    /** Ends the last activity, which AppCompat would otherwise still recreate on a night-mode change. */
    private void finish() {
        // Skipped when nothing was started or the activity is already destroyed, for instance by
        // the test itself.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    protected MainActivity start() {
        finish();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    protected static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.navHostFragment);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads do. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after ten seconds of wall time. Each round idles the main looper and then
        // sleeps 20 ms so other threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                // An interrupt ends the wait as a test failure instead of being ignored.
                throw new AssertionError(ex);
            }
        }
    }

    /** The shown view whose text is the given one, or null. */
    protected static TextView findText(View view, CharSequence text) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Depth-first: the view itself is checked before its children, and the first match in
        // child order wins.
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
