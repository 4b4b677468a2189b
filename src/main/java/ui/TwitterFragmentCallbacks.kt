/*
 * Observes download states and redraws the video-info panel from each one, so the panel shows only
 * the latest state.
 */
package ui

import android.text.format.Formatter
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import zenvira.twitter.video.downloader.R
import zenvira.twitter.video.downloader.fragment.TwitterFragment
import zenvira.twitter.video.downloader.model.MediaStoreVideo
import zenvira.twitter.video.downloader.model.NetworkState

/**
 * Shows the download's state in the tweet screen's video info: loading, progress, the downloaded
 * video's name and size, or the error's message.
 */
class TwitterFragmentCallbacks(private val fragment: TwitterFragment) : Observer<NetworkState<MediaStoreVideo>> {

    override fun onChanged(value: NetworkState<MediaStoreVideo>) {
        // With no inner binding the state is dropped, since there are no views to update.
        val info = fragment._innerBinding ?: return
        info.root.isVisible = true
        info.pbDownload.isVisible = value is NetworkState.Loading || value is NetworkState.Downloading
        // Loading shows a bar with no amount; Downloading keeps the bar visible but determinate.
        info.pbDownload.isIndeterminate = value is NetworkState.Loading
        // Cleared on every state so a size shown for a success does not stay under a later Loading
        // or Error.
        info.tvVideoDetails.text = null
        when (value) {
            is NetworkState.Loading -> info.tvVideoTitle.setText(R.string.twitter_text_loading)
            is NetworkState.Downloading -> {
                // For a downloadProgress of 42 the bar is set to 42 and 42 goes into the
                // downloading text.
                info.pbDownload.progress = value.downloadProgress
                info.tvVideoTitle.text = fragment.getString(R.string.twitter_text_downloading, value.downloadProgress)
            }
            is NetworkState.Success -> {
                info.tvVideoTitle.text = value.data.name
                info.tvVideoDetails.text = Formatter.formatFileSize(fragment.requireContext(), value.data.size)
            }
            is NetworkState.Error -> info.tvVideoTitle.text = value.message
        }
    }
}
