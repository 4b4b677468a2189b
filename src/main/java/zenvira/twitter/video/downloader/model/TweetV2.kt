/*
 * Maps a JSON response onto nested data classes with Gson, whose SerializedName annotations tie
 * each property to its JSON key. Posts sit under data and media under includes, and nothing here
 * joins them, so callers must match the keys themselves.
 */
package zenvira.twitter.video.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is missing from the
 * JSON.
 */
data class TweetV2(
    @SerializedName("data")
    val data: List<Data>?,
    @SerializedName("includes")
    val includes: Includes?
) {
    data class Data(
        @SerializedName("attachments")
        val attachments: Attachments?,
        @SerializedName("edit_history_tweet_ids")
        val editHistoryTweetIds: List<String>?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("text")
        val text: String?
    ) {
        data class Attachments(
            @SerializedName("media_keys")
            val mediaKeys: List<String>?
        )
    }

    data class Includes(
        @SerializedName("media")
        val media: List<Media>?
    ) {
        data class Media(
            @SerializedName("media_key")
            val mediaKey: String?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("variants")
            val variants: List<Variant>?
        ) {
            /**
             * bitRate stays null for any variant whose JSON has no bit_rate key.
             */
            data class Variant(
                @SerializedName("bit_rate")
                val bitRate: Int?,
                @SerializedName("content_type")
                val contentType: String?,
                @SerializedName("url")
                val url: String?
            )
        }
    }
}
