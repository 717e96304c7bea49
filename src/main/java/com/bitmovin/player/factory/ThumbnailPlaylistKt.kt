/*
 * Helpers that turn thumbnail playlist lines into Thumbnail lists. Tag values are read as
 * durations, playlist types and tile grids. A segment's relative address is resolved against the
 * playlist's parent directory. Each non-gap segment then yields either one thumbnail per grid cell
 * or one thumbnail for the whole segment.
 */
package com.bitmovin.player.factory

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.util.HeaderParser
import com.bitmovin.player.util.Resolution
import com.bitmovin.player.util.parseUri

internal fun Uri.extractParentDirectory(): Uri {
    val path = this.toString()
    val relativeIndex = path.lastIndexOf("/")
    return (if (relativeIndex < 0) {
        ""
    } else {
        // The range is inclusive, so the trailing slash is kept: "a/b/list.m3u8" becomes "a/b/",
        // which lets relative paths be appended directly.
        path.substring(0..relativeIndex)
    }).parseUri()
}

// Maps the playlist type tag value: 1 for VOD, 2 for EVENT, 0 otherwise
internal fun String.extractPlaylistType(): Int {
    return when (this.extractTagValue()) {
        "VOD" -> 1
        "EVENT" -> 2
        else -> 0
    }
}

internal fun HeaderParser.parseTileTag(tileTag: String): ImageTile {
    val headers: Map<String, String> = tileTag.extractTagValue().let(::parseHeaders)
    val resolution = (headers["RESOLUTION"] ?: throw MissingAttributeException("RESOLUTION")).extractImageResolution()
    // "5x4" gives 5 to 4; first is used as the column count and last as the row count when
    // thumbnails are generated.
    val layout: Pair<Int, Int> = (headers["LAYOUT"] ?: throw MissingAttributeException("LAYOUT")).splitDimensions().let { it.first().toInt() to it.last().toInt() }
    val duration = (headers["DURATION"] ?: throw MissingAttributeException("DURATION")).toDouble()
    return ImageTile(resolution, layout, duration)
}

internal fun String.extractDurationValue(): Double {
    // "#EXTINF:10.5,title" is cut at the comma to "#EXTINF:10.5", which then yields 10.5.
    return this.split(",").first().extractTagValue().toDouble()
}

internal fun Uri.resolveRelativeTo(base: Uri): Uri {
    return if (this.isAbsolute) {
        this
    } else {
        // A relative address keeps its own path, query and fragment, added under the base; an
        // address with a scheme is returned as is.
        base.buildUpon().appendEncodedPath(this.encodedPath).encodedQuery(this.encodedQuery).encodedFragment(this.encodedFragment).build()
    }
}

internal fun Segment.generateVODThumbnails(thumbnailResolution: Resolution, parentDirectoryUri: Uri): List<Thumbnail> {
    // Gap segments produce no thumbnails.
    return if (isGap) {
        listOf()
    } else {
        val thumbnails = mutableListOf<Thumbnail>()
        val segmentUri = uri.parseUri().resolveRelativeTo(parentDirectoryUri)
        val tile = tile
        if (tile != null) {
            // Tiles are read row by row until the segment duration is covered
            var offset = 0.0
            // The outer loop walks rows (layout.second) and the inner loop walks columns
            // (layout.first); each cell's offsets are column times tile width and row times tile
            // height.
            loop@ for (i in 0 until tile.layout.second) {
                for (j in 0 until tile.layout.first) {
                    val startTime = this.startTime + offset
                    val endTime = this.startTime + offset + tile.duration
                    val thumbnail = Thumbnail(
                        startTime,
                        endTime,
                        j * tile.resolution.width,
                        i * tile.resolution.height,
                        tile.resolution.width,
                        tile.resolution.height,
                        segmentUri,
                        segmentUri.toString()
                    )
                    thumbnails.add(thumbnail)
                    offset += tile.duration

                    // Example: start 100, layout 3x2, tile duration 2 and segment duration 9 give
                    // cells at 100, 102, 104, 106 and 108; the offset then reaches 10 and the loop
                    // stops, so the last cell ends at 110. A longer segment stops after all six
                    // cells.
                    if (offset >= this.duration) break@loop
                }
            }
            thumbnails
        } else {
            // Without a tile grid, one thumbnail spans the whole segment at offset 0,0, using the
            // caller's resolution.
            thumbnails.add(
                Thumbnail(
                    startTime,
                    startTime + duration,
                    0,
                    0,
                    thumbnailResolution.width,
                    thumbnailResolution.height,
                    segmentUri,
                    segmentUri.toString()
                )
            )
            thumbnails
        }
    }
}
