/*
 * Access token string and its expiresIn value, read from JSON through Moshi.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AnonymousToken(
    val accessToken: String,
    val expiresIn: Int,
)
