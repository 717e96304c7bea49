/*
 * Models a play answer: a required canPlay flag, optional stream strings and an optional error.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayResponse(
    val canPlay: Boolean,
    val manifest: String?,
    val token: String?,
    val licenseUrl: String?,
    val error: Error?,
    val streamId: String?,
) {
    @JsonClass(generateAdapter = true)
    data class Error(
        val code: String,
    ) {
        /**
         * Derived from code, not read or written by the adapters; each is true only on an exact
         * match.
         */
        val ipBlocked: Boolean = code == "Entitlement_IpBlocked"
        val requiresSubscription: Boolean = code == "Entitlement_RequiresSubscription"
    }
}
