package content

import android.net.Uri

/** The age rating shown before and during playback (the player's rating type). */
typealias Rating = rating.Rating

/** The age rating of a video as the video platform gives it (its metadata's NICAM rating). */
typealias ContentRating = nl.elletec.videoplayer.rallerio.model.internal.ContentRating

/** Something the player plays: its id, the title shown and the stream url (the player's titled content). */
interface Content2 : media.TitledContent {
    override val id: String
    override val title: String
    override val url: String
}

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

    override val duration: Long get() = getDurationMillis()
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

