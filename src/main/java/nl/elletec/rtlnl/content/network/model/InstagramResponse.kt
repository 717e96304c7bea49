package nl.elletec.rtlnl.content.network.model

import com.google.gson.annotations.SerializedName

/**
 * Used to map the response data received from Instagram.
 */
data class InstagramResponse(
    val authorId: Int? = null,
    val width: Float? = null,
    val height: Float? = null,
    @SerializedName("author_name")
    val authorName: String? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,
    val html: String? = null,
    val title: String? = null,
)
