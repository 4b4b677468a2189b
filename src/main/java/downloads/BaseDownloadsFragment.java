/*
 * Gives the downloads screen its analytics instance once it attaches, and a view model factory
 * that builds DownloadsViewModel over a VideoRepository bound to the application context.
 */
package downloads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import repository.VideoRepository;

import zenvira.twitter.video.downloader.fragment.DownloadsFragment;
import zenvira.twitter.video.downloader.viewmodel.DownloadsViewModel;

/**
 * Base of DownloadsFragment: sets its analytics when it attaches and gives the view model factory that
 * creates DownloadsViewModel with its repository.
 */
public abstract class BaseDownloadsFragment extends Fragment {
    @Override
    public void onAttach(@NonNull Context context) {
        // The cast below means only DownloadsFragment may extend this class; any other subclass
        // fails with ClassCastException on attach.
        super.onAttach(context);
        ((DownloadsFragment) this).analytics = FirebaseAnalytics.getInstance(context);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The application context outlives the fragment, so the repository it is passed to holds
        // no reference to this screen.
        Context context = requireContext().getApplicationContext();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // A DownloadsViewModel is built whatever class is asked for; the cast throws
                // ClassCastException if the requested class doesn't match it.
                return modelClass.cast(new DownloadsViewModel(new VideoRepository(context)));
            }
        };
    }
}
