/*
 * Lists the videos saved under the app's Movies folder and keeps that list current. getVideos
 * opens a flow that queries the media store once and again on every change notice for video
 * content. The flow closes its observer when the collector stops.
 */
package repository

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.util.Date
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import zenvira.twitter.video.downloader.R
import zenvira.twitter.video.downloader.model.MediaStoreVideo
import zenvira.twitter.video.downloader.model.NetworkState

/** The videos that the app saved in the media store, newest first. */
class VideoRepository(private val context: Context) {

    /** Loading, then the videos, and the videos again whenever the media store changes. */
    fun getVideos(): Flow<NetworkState<List<MediaStoreVideo>>> = callbackFlow {
        send(NetworkState.loading())
        // With no Handler, onChange runs on whatever thread delivers the notice; trySend is used
        // because it can't suspend there.
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                trySend(NetworkState.success(query()))
            }
        }
        // Registering before the first query means a change that lands during that query still
        // triggers a later one; true also covers changes to individual video uris under the
        // collection.
        context.contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer)
        send(NetworkState.success(query()))
        // Suspends until the collector cancels, then unregisters the observer so the resolver
        // drops it.
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }

    private fun query(): List<MediaStoreVideo> {
        val folder = "${Environment.DIRECTORY_MOVIES}/${context.getString(R.string.app_media_folder)}"
        // Android 10 and later store a relative folder, while older versions only have the full
        // file path, so the filter column and its prefix differ.
        val (column, path) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.RELATIVE_PATH to folder
        } else {
            MediaStore.Video.Media.DATA to "${Environment.getExternalStorageDirectory()}/$folder"
        }
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
        )
        val videos = mutableListOf<MediaStoreVideo>()
        // LIKE with a trailing % matches every entry whose value starts with the folder, such as
        // Movies/ followed by the folder name on newer versions; a null cursor leaves the list
        // empty.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "$column LIKE ?", arrayOf("$path%"),
            "${MediaStore.Video.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Indices 0 to 3 follow the projection order; DATE_ADDED is in seconds, so 90
                // becomes 90,000 ms for Date.
                val id = cursor.getLong(0)
                videos += MediaStoreVideo(
                    id,
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id),
                    cursor.getString(1),
                    cursor.getLong(2),
                    Date(cursor.getLong(3) * 1000),
                )
            }
        }
        return videos
    }
}
