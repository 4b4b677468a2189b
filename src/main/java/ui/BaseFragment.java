/*
 * Gives three screen types their analytics instance on attach, and one view model factory that
 * always builds TwitterViewModel over a TwitterRepository tied to the application context.
 */
package ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import data.TwitterRepository;

import zenvira.twitter.video.downloader.fragment.PlayQuizFragment;
import zenvira.twitter.video.downloader.fragment.PurchasePremiumFragment;
import zenvira.twitter.video.downloader.fragment.TwitterFragment;
import zenvira.twitter.video.downloader.viewmodel.TwitterViewModel;

/**
 * Base of the tweet, quiz and premium screens: sets each one's analytics field when it attaches and
 * gives the view model factory that creates TwitterViewModel with its repository.
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // Each known screen stores analytics its own way, through a field or a setter; any other
        // subclass attaches with no analytics set.
        if (this instanceof TwitterFragment) {
            ((TwitterFragment) this).firebaseAnalytics = analytics;
        } else if (this instanceof PlayQuizFragment) {
            ((PlayQuizFragment) this).setAnalytics(analytics);
        } else if (this instanceof PurchasePremiumFragment) {
            ((PurchasePremiumFragment) this).firebaseAnalytics = analytics;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Taken from the application context, so the repository outlives this fragment without
        // holding it.
        Context context = requireContext().getApplicationContext();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // modelClass is used only for the cast; asking for another ViewModel type throws
                // ClassCastException.
                return modelClass.cast(new TwitterViewModel(new TwitterRepository(context)));
            }
        };
    }
}
