/*
 * Playable video with an id, stream url, optional license url and token.
 */
package nl.elletec.videoplayer.content

interface VideoContent : ContentWithAds {
    /** An opaque unique identifier. */
    val id: String

    val url: String

    val licenseUrl: String?
    val licenseToken: String?

}
