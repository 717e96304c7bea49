package com.bitmovin.player.factory

import android.net.Uri
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.factory2.SourceErrorListener
import com.bitmovin.player.thumbnail3.ThumbnailFetcher
import com.bitmovin.player.thumbnail3.ThumbnailLoaderResult
import com.bitmovin.player.thumbnail3.ThumbnailSource2.ImageMediaPlaylistSource
import com.bitmovin.player.thumbnail3.ThumbnailTrack2.AdaptiveThumbnailTrack
import com.bitmovin.player.util.HeaderParser
import com.bitmovin.player.util.Resolution
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.parseUri
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import com.google.android.exoplayer2.util.ParsableByteArray

internal class ImageMediaPlaylistParser(
    private val scopeProvider: ScopeProvider,
    private val loader: ThumbnailFetcher,
    private val deficiencyService: SourceErrorListener,
    private val hlsManifestParser: HeaderParser,
) {

    /**
     * Asynchronously retrieves and parses multiple ImageMediaPlaylist objects from a given source.
     *
     * This function orchestrates the process of fetching several image media playlists,
     * whose locations are defined within a single ImageMediaPlaylistSource object. The fetching
     * of each playlist is non-blocking and parallelized. After all requested playlists have been
     * fetched and parsed, the function aggregates them into a single list.
     *
     * Failures during the fetching or parsing of one or more playlists should be handled gracefully.
     * The function will include only the successfully processed playlists in the final list.
     *
     * @return A [List] of [AdaptiveThumbnailTrack] objects that were successfully fetched and parsed.
     * The list might be empty if the source contains no playlists or if none of them could be
     * processed successfully.
     */
    suspend fun parse(
        thumbnailSource: ImageMediaPlaylistSource,
    ): List<AdaptiveThumbnailTrack> = withContext(scopeProvider.dispatchers.mainScope) {
        val baseUri = thumbnailSource.baseUri.parseUri().getParentDirectory()

        // awaitAll returns results in input order, so they line up with thumbnailSource.playlists
        // in the zip below.
        val playlistsBytes = thumbnailSource.playlists.map { source ->
            loadAsync(source.uri.parseUri().resolveUri(baseUri))
        }.awaitAll()

        val imageMediaPlaylists = mutableListOf<AdaptiveThumbnailTrack>()

        playlistsBytes.zip(thumbnailSource.playlists).forEach { (playlistBytes, source) ->
            if (playlistBytes == null) {
                return@forEach
            }
            // Thumbnail URIs inside a playlist resolve against that playlist's own directory,
            // which is itself resolved against the source's base directory.
            val thumbnailBaseUri = source.uri.parseUri().getParentDirectory().resolveUri(baseUri)

            when (val result = parseImageMediaPlaylist(thumbnailBaseUri, source.resolution, playlistBytes)) {
                is ParseResult.Failure -> {
                    deficiencyService.emitWarning(result.warning)
                }

                is ParseResult.Success -> {
                    imageMediaPlaylists.add(AdaptiveThumbnailTrack(result.data, source.resolution))
                }
            }
        }

        imageMediaPlaylists
    }

    private suspend fun loadAsync(uri: Uri) = withContext(scopeProvider.dispatchers.mainScope) {
        async {
            // A failed fetch emits its warning here and yields null, which the caller skips
            // without a second warning.
            return@async when (val result = loader.fetchThumbnail(uri.toString())) {
                is ThumbnailLoaderResult.Success -> result.data
                is ThumbnailLoaderResult.Failure -> {
                    deficiencyService.emitWarning(result.warning)
                    null
                }
            }
        }
    }

    private suspend fun parseImageMediaPlaylist(
        baseUri: Uri,
        resolution: Resolution,
        bytes: ByteArray,
    ): ParseResult = withContext(scopeProvider.dispatchers.defaultScope) {
        val buffer = h0_2().apply { M(bytes) }

        // We expect the buffer to start with a `#EXTM3U` Header
        val firstLine = buffer.p()?.trim()
        // A blank or missing first line also fails this check.
        if (firstLine == null || !firstLine.startsWith("#EXTM3U")) {
            return@withContext ParseResult.Failure(
                SourceEvent.Warning(
                    code = SourceWarningCode.UnsupportedCodecOrFormat,
                    message = "Missing playlist header.",
                ),
            )
        }

        // Tags seen before a URI line build up in seekTable and apply only to that URI. seekTable
        // is reset after each segment.
        var startTime = 0.0
        var seekTable = SegmentData()
        var hasEndlist = false
        val segments = mutableListOf<Segment>()

        // Parsing stops at #EXT-X-ENDLIST or at end of input, so lines after ENDLIST are ignored.
        // A playlist without ENDLIST is still parsed.
        while (hasEndlist.not()) {
            val line = buffer.p() ?: break
            val trimmedLine = line.trim()

            if (trimmedLine.isBlank()) {
                continue
            }

            when {
                // The type is checked only when the tag is present. A playlist without
                // #EXT-X-PLAYLIST-TYPE is accepted.
                trimmedLine.startsWith("#EXT-X-PLAYLIST-TYPE") -> {
                    // 1 is the VOD playlist type, the only one supported
                    if (trimmedLine.parsePlaylistType() != 1) {
                        return@withContext ParseResult.Failure(
                            SourceEvent.Warning(
                                code = SourceWarningCode.UnsupportedCodecOrFormat,
                                message = "Only VOD playlist type is supported.",
                            ),
                        )
                    }
                }

                trimmedLine.startsWith("#EXT-X-GAP") -> {
                    seekTable.gap = true
                }

                trimmedLine.startsWith("#EXTINF") -> {
                    seekTable.duration = trimmedLine.parseDuration()
                }

                trimmedLine.startsWith("#EXT-X-TILES") -> {
                    seekTable.tile = hlsManifestParser.parseTile(trimmedLine)
                }

                trimmedLine.startsWith("#EXT-X-ENDLIST") -> {
                    hasEndlist = true
                }

                // Any line that is not a tag is taken as a segment URI. Tags not matched above
                // fall through and are ignored.
                trimmedLine.startsWith("#").not() -> {
                    segments.add(
                        Segment(
                            startTime = startTime,
                            duration = seekTable.duration,
                            gap = seekTable.gap,
                            uri = trimmedLine,
                            tile = seekTable.tile,
                        ),
                    )

                    // Start times are the running sum of durations. For example, #EXTINF values 10
                    // and 5 give segments starting at 0.0 and 10.0, and a third segment would
                    // start at 15.0.
                    startTime += seekTable.duration
                    seekTable = SegmentData()
                }
            }
        }

        val thumbnails = mutableListOf<Thumbnail>()

        segments.forEach { segment ->
            thumbnails.addAll(createThumbnails(segment, resolution, baseUri))
        }

        ParseResult.Success(thumbnails)
    }
}
