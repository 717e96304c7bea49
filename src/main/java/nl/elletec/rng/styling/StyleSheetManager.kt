/*
 * Maps an optional Theme to one shared StyleSheet instance, creating each sheet only on first
 * request.
 */
package nl.elletec.rng.styling

import nl.elletec.rng.data.entity.Theme
import nl.elletec.rng.styling.stylesheet.GreenStyleSheet
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet
import nl.elletec.rng.styling.stylesheet.OrangeStyleSheet
import nl.elletec.rng.styling.stylesheet.RedStyleSheet
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.styling.stylesheet.YellowStyleSheet

class StyleSheetManager {
    companion object {
        /**
         * With by lazy, each sheet is built on first access (synchronized by default) and then
         * reused by every caller.
         */
        private val NIEUWS: StyleSheet by lazy { NieuwsStyleSheet() }

        private val RED: StyleSheet by lazy { RedStyleSheet() }

        private val ORANGE: StyleSheet by lazy { OrangeStyleSheet() }

        private val YELLOW: StyleSheet by lazy { YellowStyleSheet() }

        private val GREEN: StyleSheet by lazy { GreenStyleSheet() }

        /**
         * The when is returned as an expression, so it must cover every Theme constant and null. A
         * new constant fails compilation until it is mapped here. Null gets the same sheet as
         * RTLNIEUWS.
         */
        fun getStyleSheetForTheme(theme: Theme?): StyleSheet {
            return when (theme) {
                Theme.RTLNIEUWS_RED -> RED
                Theme.RTLNIEUWS_ORANGE -> ORANGE
                Theme.RTLNIEUWS_YELLOW -> YELLOW
                Theme.RTLNIEUWS_GREEN -> GREEN
                Theme.RTLNIEUWS -> NIEUWS
                null -> NIEUWS
            }
        }
    }
}
