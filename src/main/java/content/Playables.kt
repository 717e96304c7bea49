package content

import android.net.Uri

/** The age rating shown before and during playback: the event the player hands to its screen. */
typealias Rating = media.PlayerEvent

/** The age rating a rating session hands to the player (the same event). */
typealias ContentRating = Rating

/** Something the player plays: its id, the title shown and the stream url (the player's content). */
interface Content2 : media.Content2, media.TitledContent

/** Content that carries an age rating. */
interface ContentWithRating : Content2 {
    fun getRating(): Rating
}

/** Playable content with an age rating. */
interface RatedPlayable : ContentWithRating

/** Content behind DRM: the licence server and the token sent to it (also handed to a cast receiver). */
interface ProtectedPlayable : Content2 {
    fun getLicenseUrl(): String
    fun getToken(): String

    override fun licenseUrl(): String? = getLicenseUrl()
    override fun licenseToken(): String? = getToken()
}

/** Content of a known length. */
interface TimedPlayable : Content2, media.TimedContent {
    fun getDurationMillis(): Long

    override val duration: Long
        get() = getDurationMillis()
}

/** Video on demand: its ad schedule (VMAP) url, when ads are on, and a local file, when downloaded. */
interface VodPlayable : Content2 {
    fun getVmapUrl(): String?
    fun getUri(): Uri?

    override fun adUrl(): String? = getVmapUrl()
}

/** A livestream, with its ad schedule url when ads are on. */
interface LivePlayable : Content2, media.LiveContent {
    fun getVmapUrl(): String?

    override fun adUrl(): String? = getVmapUrl()
}

/** Live content, as the progress bar tells it apart (no seek bar, a live label). */
typealias LiveContent = LivePlayable
