/*
 * Picks the light or dark style from RngApplication.isDarkMode on each call, so a flag change
 * takes effect on the next read; each style object is created once and reused.
 */
package nl.elletec.rng.colormode

import nl.elletec.rng.RngApplication

class ColorModeManager {
    companion object {
        @JvmStatic
        fun getColorModeStyle(): ColorModeStyle = if (RngApplication.isDarkMode) DARK else LIGHT

        /** The same style, for callers that read it as a property. */
        val colorModeStyle: ColorModeStyle
            /**
             * Renamed for the JVM because the default getter name would clash with
             * getColorModeStyle.
             */
            @JvmName("colorModeStyleValue") get() = getColorModeStyle()

        private val LIGHT: ColorModeStyle by lazy {
            LightColorModeStyle()
        }

        private val DARK: ColorModeStyle by lazy {
            DarkColorModeStyle()
        }
    }
}
