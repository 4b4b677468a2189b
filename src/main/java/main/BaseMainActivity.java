/*
 * Prepares shared state before the main activity's own setup. It fills remoteConfig and sets
 * c_2.context, reads the stored theme flag to pick the night mode, and raises the launch count on
 * fresh launches.
 */
package main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import jb.e;

import u4.c_2;

import zenvira.twitter.video.downloader.MainActivity;
import zenvira.twitter.video.downloader.sharedpref.AppPref;

/**
 * Base of MainActivity: gives it its remote config, starts AppPref's store, applies the stored theme
 * and counts the launch, all before MainActivity's own onCreate reads them.
 */
public abstract class BaseMainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivity) this).remoteConfig = new e();
        c_2.context = getApplicationContext();
        u4.e store = (u4.e) AppPref.INSTANCE.c.getValue();
        boolean lightTheme = (Boolean) AppPref.lightThemePref.a(AppPref.properties[0], store);
        // A true flag forces light (MODE_NIGHT_NO) and false forces dark; it is set before
        // super.onCreate so that this activity is created in that mode.
        AppCompatDelegate.setDefaultNightMode(lightTheme ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        // A recreated activity is the same launch.
        if (savedInstanceState == null) {
            // The stored count is read and written back plus one, so 4 becomes 5.
            AppPref.appLaunchCountPref.write(AppPref.properties[1], AppPref.INSTANCE.getAppLaunchCount() + 1, store);
        }
        super.onCreate(savedInstanceState);
    }
}
