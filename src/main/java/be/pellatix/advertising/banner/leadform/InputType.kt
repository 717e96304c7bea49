/*
 * Serializable enum of input kinds, each encoded by its lowercase @SerialName rather than the
 * constant name.
 */
package be.pellatix.advertising.banner.leadform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class InputType {
    @SerialName("email")
    EMAIL,

    @SerialName("phone")
    PHONE,

    @SerialName("name")
    NAME,

    @SerialName("age")
    AGE,

    @SerialName("text")
    TEXT
}
