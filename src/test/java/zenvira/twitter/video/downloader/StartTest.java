/*
 * Checks what MainActivity shows at start under Robolectric: the tweet screen with its download
 * button, and an in-app update prompt that depends on values put in jb.e's static map, which e.a
 * reads back as 0 for an unset key. The update tests swap a Play Core FakeAppUpdateManager into
 * the prompt after start, then pause and resume the activity before checking which update flow the
 * fake shows.
 */
package zenvira.twitter.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import jb.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {
    @Test
    public void startShowsTheTweetScreen() {
        MainActivity activity = start();
        assertEquals(R.id.twitterFragment, nav(activity).getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.btnDownloadVideo));
        assertNull(activity.updatePrompt);
    }

    @Test
    public void aNewerVersionStartsTheUpdateAndADownloadedOneOffersTheRestart() {
        e.values.put("latest_app_version_code", 20L);
        MainActivity activity = start();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        activity.updatePrompt.updateManager = updates;
        // The fake reports install-state changes only to listeners registered on it, and it
        // arrives after start, so the prompt is registered here.
        updates.registerListener(activity.updatePrompt);
        updates.setUpdateAvailable(20);

        controller.pause().resume();
        idle();
        assertTrue(updates.isConfirmationDialogVisible());

        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        idle();
        // Clicking the restart action must end in completeUpdate, the call that makes the fake
        // report its install splash screen as visible.
        findText(activity.getWindow().getDecorView(), activity.getString(R.string.update_restart)).performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void aHighPriorityUpdateIsImmediate() {
        e.values.put("latest_app_version_code", 20L);
        // Priority 5 sends the same available update to the immediate flow instead of the flexible
        // confirmation dialog.
        e.values.put("latest_app_update_priority", 5L);
        MainActivity activity = start();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        activity.updatePrompt.updateManager = updates;
        updates.setUpdateAvailable(20);
        controller.pause().resume();
        idle();
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void version19MakesNoPrompt() {
        e.values.put("latest_app_version_code", 19L);
        assertNull(start().updatePrompt);
    }
}
