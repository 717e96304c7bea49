/*
 * Serializable set of three vertical placements, named in lowercase.
 */
package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

@Serializable
enum class VerticalAlignment {
    top,
    center,
    bottom;
}
