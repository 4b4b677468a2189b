/*
 * Models the stage of a network operation as four cases built through the companion helpers; only
 * Success carries a result and Error a message.
 */
package zenvira.twitter.video.downloader.model

sealed class NetworkState<out T> {

    /**
     * Loading is a class, so each instance is distinct: test with is, not equality.
     */
    class Loading<T> : NetworkState<T>()

    /**
     * Progress is a plain Int with no range check here.
     */
    data class Downloading<T>(val downloadProgress: Int) : NetworkState<T>()

    data class Success<T>(val data: T) : NetworkState<T>()

    data class Error<T>(val message: String) : NetworkState<T>()

    companion object {

        fun <T> loading(): Loading<T> = Loading()

        fun <T> downloading(downloadProgress: Int): Downloading<T> = Downloading(downloadProgress)

        fun <T> success(data: T): Success<T> = Success(data = data)

        fun <T> error(message: String): Error<T> = Error(message = message)
    }
}
