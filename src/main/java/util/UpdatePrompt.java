/*
 * Drives in-app updates. The constructor creates the update manager and registers this object for
 * install states. Update info handed to onUpdateInfo starts the matching flow. A finished flexible
 * download comes back through onStateUpdate. The priority is fixed at construction and chooses the
 * flow type for every info passed in.
 */
package util;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import zenvira.twitter.video.downloader.R;

/**
 * In-app update: a priority of 4 or more asks for an immediate update, a lower one for a flexible
 * update, whose download ends in a snackbar that offers the restart.
 */
public final class UpdatePrompt implements InstallStateUpdatedListener {
    public final Activity activity;
    public final int priority;
    public final ConstraintLayout layout;
    /**
     * Created and registered once in the constructor, so install states reach this object from
     * construction on.
     */
    public AppUpdateManager updateManager;

    public UpdatePrompt(Activity activity, int priority, ConstraintLayout layout) {
        this.activity = activity;
        this.priority = priority;
        this.layout = layout;
        this.updateManager = AppUpdateManagerFactory.create(activity);
        this.updateManager.registerListener(this);
    }

    public final void onUpdateInfo(AppUpdateInfo info) {
        // Priority 4 or 5 gives IMMEDIATE, priority 3 or lower gives FLEXIBLE.
        int type = priority >= 4 ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        // If an update exists but the chosen type is not allowed, no flow starts, and the other
        // type is not tried.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
            updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(type));
        }
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Only DOWNLOADED is acted on; other install states are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // The snackbar stays until its action or a dismissal; the action calls completeUpdate,
            // which installs the download and restarts the app.
            Snackbar.make(layout, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.update_restart, view -> updateManager.completeUpdate())
                    .show();
        }
    }
}
