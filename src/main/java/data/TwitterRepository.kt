/*
 * Fetches a tweet's details as JSON, takes the first video URL it lists and streams that video
 * into a new media-store row, reporting NetworkState values through a caller-supplied post
 * function. download wraps the work so that every failure, thrown or returned, ends as an error
 * state. downloadVideo posts progress while it copies. The media-store entry is created before any
 * bytes are written and, from Android 10, stays pending until the copy ends.
 */
package data

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.gson.Gson
import java.io.File
import java.util.Date
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import zenvira.twitter.video.downloader.R
import zenvira.twitter.video.downloader.model.MediaStoreVideo
import zenvira.twitter.video.downloader.model.NetworkState
import zenvira.twitter.video.downloader.model.ZenviraApiResponse

/**
 * Gets a tweet from the tweet API, downloads its video into the media store (the app's own folder
 * under Movies) and tells each state on the way.
 */
class TwitterRepository(private val context: Context) {

    private val client = OkHttpClient()

    /** Blocks until the download ends; call it off the main thread. */
    fun download(tweetId: String, post: (NetworkState<MediaStoreVideo>) -> Unit) {
        // post runs on the thread that calls download, so the first state is always loading and
        // the last is the success or error returned below.
        post(NetworkState.loading())
        post(
            try {
                downloadVideo(tweetId, post)
            } catch (e: Exception) {
                // Network, JSON and media-store exceptions, including those from the !! checks
                // below, end as an error state; an exception without a message falls back to its
                // toString.
                NetworkState.error(e.message ?: e.toString())
            }
        )
    }

    private fun downloadVideo(tweetId: String, post: (NetworkState<MediaStoreVideo>) -> Unit): NetworkState<MediaStoreVideo> {
        val api = context.getString(R.string.app_api_base_url).toHttpUrl()
        // resolve returns null for a path it can't form, and the !! turns that into an exception
        // that download catches.
        val request = Request.Builder().url(api.resolve("status/$tweetId")!!).build()
        val response = client.newCall(request).execute().use {
            Gson().fromJson(it.body!!.charStream(), ZenviraApiResponse::class.java)
        }
        // code and message come from the parsed JSON body, not from the HTTP status; any code
        // other than 200 stops before the media store is touched.
        if (response.code != 200) return NetworkState.error(response.message ?: "Error ${response.code}")
        // Takes the first video entry whose url is non-null; a missing tweet, media or videos
        // list, or no url at all, gives the no-video error.
        val videoUrl = response.tweet?.media?.videos?.firstNotNullOfOrNull { it.url }
            ?: return NetworkState.error(context.getString(R.string.twitter_error_no_video))

        val name = "$tweetId.mp4"
        val folder = "${Environment.DIRECTORY_MOVIES}/${context.getString(R.string.app_media_folder)}"
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // From Android 10 the row gets a relative folder and IS_PENDING 1, which keeps it
            // hidden from other apps until the flag is cleared after the copy; older versions need
            // a real file path, so the folder is created first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, folder)
                put(MediaStore.Video.Media.IS_PENDING, 1)
            } else {
                val file = File(Environment.getExternalStorageDirectory(), "$folder/$name")
                file.parentFile?.mkdirs()
                put(MediaStore.Video.Media.DATA, file.path)
            }
        }
        val resolver = context.contentResolver
        // insert returns null when the row can't be made, and that ends in an error before any
        // video bytes are fetched.
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            ?: return NetworkState.error("The media store refused the video")
        var size = 0L
        // resolve also accepts an absolute video URL, which then replaces the API base entirely.
        client.newCall(Request.Builder().url(api.resolve(videoUrl)!!).build()).execute().use { video ->
            if (!video.isSuccessful) {
                // A failed video response removes the row just inserted, so no empty entry is left
                // behind.
                resolver.delete(uri, null, null)
                return NetworkState.error("Error ${video.code}")
            }
            val body = video.body!!
            resolver.openOutputStream(uri)!!.use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        size += read
                        // Progress is posted only when the length is known, since contentLength is
                        // -1 otherwise. The product is a Long, so large files don't overflow:
                        // 3,276,800 of 6,553,600 bytes posts 50.
                        if (body.contentLength() > 0) post(NetworkState.downloading((size * 100 / body.contentLength()).toInt()))
                    }
                }
            }
        }
        // Clearing IS_PENDING makes the finished video visible to other apps and to media-store
        // queries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.update(uri, ContentValues().apply { put(MediaStore.Video.Media.IS_PENDING, 0) }, null, null)
        }
        // size counts the bytes actually written, and the date is the current time rather than the
        // media store's own value.
        return NetworkState.success(MediaStoreVideo(ContentUris.parseId(uri), uri, name, size, Date()))
    }
}
