/*
 * Serializable color with separate string values for light and dark appearance.
 */
package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

@Serializable
data class Color(
    val light: String = "#00000000",
    val dark: String = "#00000000"
) {

    companion object {

        /**
         * Equal to Color(), since both values repeat the constructor defaults.
         */
        val transparent = Color(light = "#00000000", dark = "#00000000")
    }
}
