/*
 * Streams the repository's video list into LiveData, starting once when the view model is created
 * and stopping when viewModelScope is cancelled on clear.
 */
package zenvira.twitter.video.downloader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.VideoRepository
import zenvira.twitter.video.downloader.model.MediaStoreVideo
import zenvira.twitter.video.downloader.model.NetworkState

class DownloadsViewModel(private val videoRepository: VideoRepository) : ViewModel() {

    /**
     * Holds no value until the repository's first emission.
     */
    val videos: MutableLiveData<NetworkState<List<MediaStoreVideo>>> = MutableLiveData()

    init {
        viewModelScope.launch {
            // flowOn moves only the upstream work to IO; collection stays on viewModelScope's main
            // dispatcher, so assigning value directly is allowed.
            videoRepository.getVideos()
                .flowOn(Dispatchers.IO)
                // Errors from the repository are posted as an error state
                .catch { e -> emit(NetworkState.error(e.message ?: e.toString())) }
                .collect { value -> videos.value = value }
        }
    }

}
