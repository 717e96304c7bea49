/*
 * Wraps a single URL string in a serializable type with a fixed serial name.
 */
package com.bitmovin.player.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdItemPropertyUrl")
internal data class AdItemPropertyUrl(val url: String)
