/*
 * Serializable surrogate with four string fields, where only description may be null and every
 * field is required when decoding.
 */
package com.bitmovin.player.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.UrlLinkFrameSurrogate")
private data class UrlLinkFrameSurrogate(val description: String?, val url: String, val id: String, val type: String)
