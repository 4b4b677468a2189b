/*
 * Immutable value holder for one video's id, Uri, name, size and added date.
 */
package zenvira.twitter.video.downloader.model

import android.net.Uri
import java.util.Date

data class MediaStoreVideo(
    val id: Long,
    val uri: Uri,
    val name: String,
    val size: Long,
    val dateAdded: Date,
)
