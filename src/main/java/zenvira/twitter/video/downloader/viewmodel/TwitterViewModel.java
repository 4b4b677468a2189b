package zenvira.twitter.video.downloader.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import data.TwitterRepository;

import zenvira.twitter.video.downloader.model.MediaStoreVideo;
import zenvira.twitter.video.downloader.model.NetworkState;

public final class TwitterViewModel extends ViewModel {
    public final TwitterRepository repository;
    /**
     * Final and created along with the view model, so every observer attaches to the same
     * instance.
     */
    public final v_2<NetworkState<MediaStoreVideo>> networkState;

    public TwitterViewModel(TwitterRepository repository) {
        this.repository = repository;
        this.networkState = new v_2<>();
    }
}
