/*
 * Turns an image stream info tag line into an ImageStreamInfo inside a parse result, or into a
 * failure that carries a source warning. The text after the tag's colon goes to the header parser.
 * The four required attributes are then read with their surrounding quotes removed. The helpers
 * here split the codec and resolution strings into their parts.
 */
package com.bitmovin.player.factory

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.util.HeaderParser
import com.bitmovin.player.util.Resolution

/**
 * Keeps the text after the first colon, trimmed; if there is no colon the whole line is kept, so
 * "#EXT-X-TILES:A=1" gives "A=1".
 */
internal fun String.extractTagValue(): String {
    return this.substringAfter(":").trim()
}

internal fun String.splitDimensions(): List<String> {
    return this.split("x")
}

/**
 * Splits "WxH" into numbers and pairs each with its neighbour, so "320x180" yields exactly one
 * pair, Resolution(320, 180); single() requires that there be exactly one pair.
 */
internal fun String.extractImageResolution(): Resolution {
    return this.splitDimensions().map { it.toInt() }.zipWithNext().map { (width, height) -> Resolution(width, height) }.single()
}

private fun String.extractCodecs(): List<String> {
    // Takes the text after the first '=', or the whole string when there is none, since indexOf
    // then gives -1; so "jpeg,png" becomes ["jpeg", "png"].
    val valueString = this.substring(indexOf("=") + 1, this.lastIndex + 1)
    return valueString.removeSurrounding("\"").trim().split(",")
}

/**
 * A missing key throws the supplied exception instead of returning null.
 */
private fun Map<String, String>.getRequiredAttribute(key: String, exception: Exception): String {
    return this[key]?.removeSurrounding("\"") ?: throw exception
}

internal fun HeaderParser.parseImageStreamInfo(imageMediaPlaylistTag: String): ImageStreamParseResult {
    // Other tags are rejected up front, so only image stream lines reach the header parser.
    if (imageMediaPlaylistTag.startsWith("#EXT-X-IMAGE-STREAM-INF").not()) {
        return ImageStreamParseResult.Failure(
            SourceEvent.Warning(
                code = SourceWarningCode.UnsupportedCodecOrFormat,
                message = "Not an image stream info tag.",
            )
        )
    }

    val headers: Map<String, String> = imageMediaPlaylistTag.extractTagValue().let(::parseHeaders)

    return try {
        val imageStreamUri = headers.getRequiredAttribute(key = "URI", exception = MissingAttributeException("URI"))
        val bandwidth = headers.getRequiredAttribute(key = "BANDWIDTH", exception = MissingAttributeException("BANDWIDTH")).toInt()
        val codecs = headers.getRequiredAttribute(key = "CODECS", exception = MissingAttributeException("CODECS")).extractCodecs()
        val resolution = headers.getRequiredAttribute(key = "RESOLUTION", exception = MissingAttributeException("RESOLUTION")).extractImageResolution()
        // NAME and LANGUAGE are optional and stay null when absent.
        val name = headers["NAME"]
        val language = headers["LANGUAGE"]

        ImageStreamParseResult.Success(
            ImageStreamInfo(
                uri = imageStreamUri,
                bandwidth = bandwidth,
                codecs = codecs,
                resolution = resolution,
                name = name,
                language = language,
            )
        )
    } catch (e: IllegalStateException) {
        // A caught exception becomes a thumbnail parsing warning, using the exception's message
        // when it has one.
        ImageStreamParseResult.Failure(
            SourceEvent.Warning(
                code = SourceWarningCode.ThumbnailParsingFailed,
                message = e.message ?: "Image media track master playlist tag parsing exception",
            )
        )
    }
}
