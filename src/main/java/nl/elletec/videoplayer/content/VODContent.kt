/*
 * On-demand video content whose duration in milliseconds may be unknown.
 */
package nl.elletec.videoplayer.content

interface VODContent : VideoContent {
    val durationMs: Long?
}
