package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

/**
 * A point in an element's own coordinates, such as the start and stop of a linear gradient.
 */
@Serializable
data class Point(val x: Float = 0f, val y: Float = 0f)
