/*
 * Starts video downloads for a tweet id off the main thread and exposes their progress as LiveData
 * of NetworkState values that the UI can observe.
 */
package zenvira.twitter.video.downloader.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import data.TwitterRepository;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import zenvira.twitter.video.downloader.model.MediaStoreVideo;
import zenvira.twitter.video.downloader.model.NetworkState;

public final class TwitterViewModel extends ViewModel {
    public final TwitterRepository repository;
    public final MutableLiveData<NetworkState<MediaStoreVideo>> networkState;

    public TwitterViewModel(TwitterRepository repository) {
        this.repository = repository;
        this.networkState = new MutableLiveData<>();
    }

    /** Downloads the tweet's video in the view model's scope, posting each state of the download. */
    public final void downloadTweet(String tweetId) {
        // Runs on the IO dispatcher within viewModelScope, so the download coroutine is cancelled
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    repository.download(tweetId, state -> {
                        // postValue is needed because this callback runs off the main thread; if
                        // several states arrive before the main thread runs, observers see only
                        // the latest one.
                        networkState.postValue(state);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
    }
}
