package localization

import java.util.Locale

/** The app's language: Dutch, as spoken in the Netherlands. */
object AppLocale {
    val locale: Locale = Locale("nl", "NL")
}
