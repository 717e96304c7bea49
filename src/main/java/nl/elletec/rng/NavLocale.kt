package nl.elletec.rng

import java.util.Locale

/** The locale of the navigation labels. */
object NavLocale {
    @JvmField
    val DUTCH_LOCALE: Locale = Locale("nl", "NL")
}
