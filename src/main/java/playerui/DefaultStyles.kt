package playerui

import nl.elletec.rtlnieuws.R

/** Default style attributes of the player control views. */
object DefaultStyles {
    val checkbox = R.attr.playerPlayPauseStyle
    val durationText = R.attr.playerDurationTextStyle
}
