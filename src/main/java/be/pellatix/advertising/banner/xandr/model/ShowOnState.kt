package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

/**
 * The video states in which a video control is shown. Constant names are the serialized strings.
 */
@Serializable
enum class ShowOnState {
    playing,
    paused,
    ended;
}
