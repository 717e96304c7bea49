/*
 * Holds the two JWT payload fields, both required when parsed.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class JwtPayload(
    val subscription: String,
    val exp: Long
)
