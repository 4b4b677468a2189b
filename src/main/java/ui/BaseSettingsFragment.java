/*
 * Stores the settings screen's analytics instance once the screen attaches to a context.
 */
package ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import zenvira.twitter.video.downloader.fragment.SettingsFragment;

/** Base of SettingsFragment: sets its analytics when it attaches. */
public abstract class BaseSettingsFragment extends Fragment {
    @Override
    public void onAttach(@NonNull Context context) {
        // The cast means only SettingsFragment may extend this class.
        super.onAttach(context);
        ((SettingsFragment) this).firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
}
