/*
 * Holds a key, a nullable value and a type string for serialization.
 */
package com.bitmovin.player.serializers

import kotlinx.serialization.Serializable

@Serializable
internal data class ScteMessageSurrogate(
    val key: String,
    val value: String?,
    val type: String
)
