/*
 * Checks the games entry. The icon opens the quiz screen, whose play button starts a view intent
 * for the quiz link. A popup hint appears on the first three launches only.
 */
package zenvira.twitter.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends AppHarness {
    @Test
    public void theGamesIconOpensTheQuizWhosePlayNowOpensItsLink() {
        MainActivity activity = start();
        activity.findViewById(R.id.ivGames).performClick();
        idle();
        assertEquals(R.id.startIOFragment, nav(activity).getCurrentDestination().getId());
        activity.findViewById(R.id.btnPlayNow).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.link_quiz), intent.getDataString());
    }

    private PopupWindow launchAndGetHint() {
        start();
        idle();
        // Returns the newest popup the application has shown so far, which stays the earlier one
        // when a launch shows none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theHintShowsOnTheFirstThreeLaunchesOnly() {
        PopupWindow previous = null;
        for (int launch = 1; launch <= 4; launch++) {
            PopupWindow hint = launchAndGetHint();
            // A launch showed a hint exactly when the popup changed: launches 1 to 3 must differ
            // from the one before, and launch 4 must return the same one.
            assertEquals("launch " + launch, launch <= 3, hint != previous);
            previous = hint;
        }
        // The last hint's content must show the quiz description text.
        assertTrue(findText(previous.getContentView(),
                RuntimeEnvironment.getApplication().getString(R.string.twitter_text_predchamp_desc)) != null);
    }
}
