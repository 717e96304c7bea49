package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

/**
 * Space around or inside a native ad element, per side; an omitted side is 0.
 */
@Serializable
data class Padding(
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f,
    val left: Float = 0f
)
