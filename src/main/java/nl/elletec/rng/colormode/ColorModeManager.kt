package nl.elletec.rng.colormode

import nl.elletec.rng.RngApplication

class ColorModeManager {
    companion object {
        /**
         * Read on every access, so a dark-mode change applies on the next read. Each style is
         * built once, on first use.
         */
        val colorModeStyle: ColorModeStyle
            get() = if (RngApplication.isDarkMode) DARK else LIGHT

        private val LIGHT: ColorModeStyle by lazy {
            LightColorModeStyle()
        }

        private val DARK: ColorModeStyle by lazy {
            DarkColorModeStyle()
        }
    }
}
