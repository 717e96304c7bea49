/*
 * Serializable pairing of a Float position with a light/dark Color.
 */
package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

@Serializable
data class ColorStop(val position: Float, val color: Color)
