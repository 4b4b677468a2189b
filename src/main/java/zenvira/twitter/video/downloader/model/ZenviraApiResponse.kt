/*
 * Maps a JSON reply onto nested Kotlin data classes through Gson: a status code and message wrap
 * one tweet, which holds an author, counts and a media object listing videos. Each annotation
 * binds a property to its exact JSON key, and every property is nullable, so a missing key leaves
 * null.
 */
package zenvira.twitter.video.downloader.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Callers must null-check tweet, and each level below it, before reading deeper.
 */
data class ZenviraApiResponse(
    @b_2("code") val code: Int?,
    @b_2("message") val message: String?,
    @b_2("tweet") val tweet: Tweet?
) {
    /**
     * The replyingTo and replyingToStatus properties are typed Any?, so Gson builds whatever the
     * JSON holds there, such as a string, a Double for a number, or a map for an object.
     */
    data class Tweet(
        @b_2("author") val author: Author?,
        @b_2("color") val color: String?,
        @b_2("created_at") val createdAt: String?,
        @b_2("created_timestamp") val createdTimestamp: Int?,
        @b_2("id") val id: String?,
        @b_2("lang") val lang: String?,
        @b_2("likes") val likes: Int?,
        @b_2("media") val media: Media?,
        @b_2("replies") val replies: Int?,
        @b_2("replying_to") val replyingTo: Any?,
        @b_2("replying_to_status") val replyingToStatus: Any?,
        @b_2("retweets") val retweets: Int?,
        @b_2("source") val source: String?,
        @b_2("text") val text: String?,
        @b_2("twitter_card") val twitterCard: String?,
        @b_2("url") val url: String?,
        @b_2("views") val views: Int?
    ) {
        data class Author(
            @b_2("avatar_color") val avatarColor: String?,
            @b_2("avatar_url") val avatarUrl: String?,
            @b_2("banner_url") val bannerUrl: String?,
            @b_2("name") val name: String?,
            @b_2("screen_name") val screenName: String?
        )

        /**
         * The videos list may be null or empty.
         */
        data class Media(
            @b_2("videos") val videos: List<Video>?
        ) {
            /**
             * Each video carries its own url and dimensions; nothing here chooses among them.
             */
            data class Video(
                @b_2("duration") val duration: Float?,
                @b_2("format") val format: String?,
                @b_2("height") val height: Int?,
                @b_2("thumbnail_url") val thumbnailUrl: String?,
                @b_2("type") val type: String?,
                @b_2("url") val url: String?,
                @b_2("width") val width: Int?
            )
        }
    }
}
