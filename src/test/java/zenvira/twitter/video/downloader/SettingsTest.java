/*
 * Checks the settings screen, opened from the tweet screen's menu icon. The dark-mode switch sets
 * the night mode, and the next start restores it. Each row opens its link or screen. Every start
 * goes through the harness, which ends the previous activity first.
 */
package zenvira.twitter.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppHarness {
    private MainActivity openSettings() {
        MainActivity activity = start();
        activity.findViewById(R.id.ivHamburger).performClick();
        idle();
        return activity;
    }

    @Test
    public void theSwitchAppliesAndStoresDarkModeForTheNextStart() {
        CompoundButton darkMode = openSettings().findViewById(R.id.switchDarkMode);
        // Dark mode is off on a fresh start.
        assertTrue(!darkMode.isChecked());
        darkMode.setChecked(true);
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Resetting the default mode first shows that the next start reads the stored choice, not
        // the mode still held in memory.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        darkMode = openSettings().findViewById(R.id.switchDarkMode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(darkMode.isChecked());
        darkMode.setChecked(false);
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void eachRowOpensItsLinkOrScreen() {
        MainActivity activity = openSettings();
        // Rows with three entries expect an intent with that action and data; rows with two expect
        // that navigation destination.
        Object[][] rows = {
                {R.id.tvSendFeedback, Intent.ACTION_SENDTO, "mailto:" + activity.getString(R.string.link_feedback_email)},
                {R.id.tvPrivacyPolicy, Intent.ACTION_VIEW, activity.getString(R.string.link_privacy_policy)},
                {R.id.tvShareApp, Intent.ACTION_SEND, null},
                {R.id.tvRateApp, Intent.ACTION_VIEW, activity.getString(R.string.link_store_page)},
                {R.id.tvTermsOfService, Intent.ACTION_VIEW, activity.getString(R.string.link_terms_of_service)},
                {R.id.tvOpenSourceLicenses, Intent.ACTION_VIEW, activity.getString(R.string.link_open_source_licenses)},
                {R.id.tvHelp, R.id.downloadInstructionsFragment},
                {R.id.tvRemoveAds, R.id.purchasePremiumFragment},
        };
        for (Object[] row : rows) {
            activity.findViewById((Integer) row[0]).performClick();
            idle();
            if (row.length == 2) {
                assertEquals(row[1], nav(activity).getCurrentDestination().getId());
                // Popping back returns to settings so the next row can be found and clicked.
                nav(activity).popBackStack();
                idle();
                continue;
            }
            // Each click must start one activity, which is taken off the started list here.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(row[1], intent.getAction());
            // Sharing carries its text as an extra, so its expected data string is null.
            assertEquals(row[2], intent.getDataString());
        }
    }
}
