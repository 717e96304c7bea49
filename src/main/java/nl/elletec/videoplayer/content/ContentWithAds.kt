/*
 * Marks content that may carry ads, located by an optional VMAP URL.
 */
package nl.elletec.videoplayer.content

interface ContentWithAds {
    val vmapUrl: String?
}
