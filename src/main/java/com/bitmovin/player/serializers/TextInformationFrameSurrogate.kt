/*
 * Serializable holder for a text frame's description, value, id and type; its serial name stays
 * fixed whatever the Kotlin package.
 */
package com.bitmovin.player.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.TextInformationFrameSurrogate")
internal data class TextInformationFrameSurrogate(
    val description: String?,
    val value: String,
    val id: String,
    val type: String
)
