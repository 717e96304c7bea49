/*
 * Serializable record of domain, key, platform, type, version and an optional timestamp.
 */
package com.bitmovin.player.impression

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.bitmovin.player.core.impression.ImpressionCallData")
internal class ImpressionCallData(
    val version: String = "3.26.1",
    val domain: String,
    val key: String,
    val timestamp: Long? = null,
    val platform: String,
    val type: String,
    @Transient val enabled: Boolean = false,
)
