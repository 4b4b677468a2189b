/*
 * Hosts the app's navigation host and an optional in-app update prompt. onCreate installs the
 * splash screen, binds the main layout, and throws if the nav host view or its NavController is
 * missing. It then reads two remote values and builds an UpdatePrompt over the root layout only
 * when the version value exceeds 19. onResume asks that prompt's update manager for update info on
 * the main thread, and onDestroy unregisters the prompt. Both later steps skip the work when no
 * prompt was built.
 */
package zenvira.twitter.video.downloader;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.navigation.Navigation;

import callback.IndexedCallback;

import com.android.facebook.ads;

import databinding.ActivityMainBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import jb.e;

import main.BaseMainActivity;

import util.UpdatePrompt;

import java.util.concurrent.Executor;
public final class MainActivity extends BaseMainActivity {
    public ActivityMainBinding binding;
    public e remoteConfig;
    /**
     * Null unless onCreate found a version value above 19; onResume and onDestroy test it before
     * each use.
     */
    public UpdatePrompt updatePrompt;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Version-specific setup before the activity is created
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The splash screen is installed before super.onCreate, which the splash screen API
            // requires for it to take effect.
            SplashScreen.installSplashScreen(this);
        } else {
            SplashScreen.installSplashScreen(this);
        }
        super.onCreate(savedInstanceState);

        // Inflate the layout
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The same ConstraintLayout is passed twice, so the binding's root and its
        // constraintLayout field are one view; onCreate later hands that field to UpdatePrompt.
        final ActivityMainBinding binding = new ActivityMainBinding(rootLayout, rootLayout, 1);
        setContentView((this.binding = binding).getRoot());

        // Make sure a NavController is set on the nav host view
        View navHostView;
        // From API 28, requireViewById throws by itself when the id is missing; older releases use
        // findViewById and throw the same IllegalArgumentException by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHostView = ActivityCompat.requireViewById(this, R.id.navHostFragment);
        } else {
            navHostView = findViewById(R.id.navHostFragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        if (Navigation.findNavController(navHostView) == null) {
            String message = "Activity " + this + " does not have a NavController set on 2131362346";
            throw new IllegalStateException(message);
        }

        // Set an update prompt when a newer app version is available
        final long latestVersionCode = remoteConfig.a("latest_app_version_code");
        final long priority = remoteConfig.a("latest_app_update_priority");
        // A value of 20 builds the prompt and 19 does not; the long priority is narrowed to int
        // for the constructor.
        if (19L < latestVersionCode) {
            this.updatePrompt = new UpdatePrompt(this, (int) priority, (ConstraintLayout) binding.constraintLayout);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the prompt as a listener of its update manager; skipped when no prompt was
        // built.
        if (this.updatePrompt != null) this.updatePrompt.updateManager.unregisterListener(this.updatePrompt);
    }

    @Override
    public final void onResume() {
        ads.get(this);
        super.onResume();
        if (this.updatePrompt != null) {
            Task<AppUpdateInfo> infoTask = this.updatePrompt.updateManager.getAppUpdateInfo();
            // The update info arrives asynchronously; on success it goes to an IndexedCallback
            // built with the prompt and 12, on the main thread executor.
            IndexedCallback listener = new IndexedCallback(this.updatePrompt, 12);
            Executor executor = TaskExecutors.MAIN_THREAD;
            infoTask.addOnSuccessListener(executor, listener);
        }
    }
}
