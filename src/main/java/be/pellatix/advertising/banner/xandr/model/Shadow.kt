package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

/**
 * Text shadow of a label: its colour, blur radius and offset.
 */
@Serializable
data class Shadow(
    val color: Color = Color(),
    val radius: Float = 0f,
    val offset: Point = Point()
)
