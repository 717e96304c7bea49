/*
 * Turns a thumbnail file into a list of Thumbnail objects. It reads the whole stream into a byte
 * array and hands the bytes, with the URI as a string, to a ThumbnailDataParser. By default that
 * parser is a PipelineProvider built around h_2.
 */
package com.bitmovin.player.thumbnail2

import android.net.Uri
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.thumbnail.PipelineProvider
import com.bitmovin.player.thumbnail.ThumbnailDataParser
import com.bitmovin.player.thumbnail3.readBytes
import java.io.InputStream
import rb.h_2

/**
 * Parses a thumbnail file from a stream.
 */
internal class ThumbnailParser (
    private val parser: ThumbnailDataParser = PipelineProvider(h_2()),
): ParsingLoadable.Parser<List<Thumbnail>> {
    override fun parse(
        uri: Uri,
        inputStream: InputStream,
    ): List<Thumbnail> {
        // The whole file is held in memory before parsing begins.
        val bytes = inputStream.readBytes()

        return parser.parse(bytes, uri.toString())
    }
}
