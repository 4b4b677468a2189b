/*
 * Turns the dark-mode switch's new checked state into an AppCompat night mode and passes it to the
 * settings screen's static applyNightMode.
 */
package ui;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import zenvira.twitter.video.downloader.fragment.SettingsFragment;

/** The dark-mode switch: checked applies and stores dark mode, unchecked light mode. */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SettingsCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The mode depends only on the new state, so the same state twice requests the same mode
        // twice.
        SettingsFragment.applyNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
