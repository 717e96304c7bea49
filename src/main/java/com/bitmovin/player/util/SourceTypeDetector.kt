/*
 * Picks a source type from a URL's extension, matched case-insensitively at the end or just before
 * a query string. It throws IllegalArgumentException when nothing matches.
 */
package com.bitmovin.player.util

import com.bitmovin.player.api.source.SourceType
import java.util.regex.Pattern

/**
 * Detect source type from media source url
 */
internal fun detectSourceType(url: String): SourceType {
    val hlsPattern = Pattern.compile("\\.m3u8($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    val dashPattern = Pattern.compile("\\.mpd($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    val progressivePattern = Pattern.compile("\\.(mp4|webm)($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    // Smooth Streaming URLs may also end in /Manifest after .ism or .ismc.
    val smoothPattern = Pattern.compile("\\.(ism|ismc)($|(/Manifest($|\\?.*$)|\\?.*$))", Pattern.CASE_INSENSITIVE)

    // Patterns are tried in order, and find() matches anywhere, so a.mpd?x=b.m3u8 counts as HLS.
    return when {
        hlsPattern.matcher(url).find() -> {
            SourceType.Hls
        }

        dashPattern.matcher(url).find() -> {
            SourceType.Dash
        }

        progressivePattern.matcher(url).find() -> {
            SourceType.Progressive
        }

        smoothPattern.matcher(url).find() -> {
            SourceType.Smooth
        }

        else -> {
            throw IllegalArgumentException("Could not detect source type of provided URL: $url")
        }
    }
}
