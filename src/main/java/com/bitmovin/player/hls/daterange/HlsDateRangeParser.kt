/*
 * Maps a media playlist to date-range metadata. It extracts the date-range tags, parses each one
 * with the tag parser, then passes the collected list through the duration filter. Date-range tags
 * are rejected as a whole when the playlist has no program date time.
 */
package com.bitmovin.player.hls.daterange

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

internal class HlsDateRangeParser(
    private val dateRangeTagParser: PlaylistLoaderFactory,
    private val dateRangeDurationResolver: DateRangeFilter
) : PlaylistMapper {
    override fun mapPlaylist(mediaPlaylist: HlsMediaPlaylist): ParsedPlaylist {
        val unparsedTags = DateRangeTagExtractor.extractDateRangeTags(mediaPlaylist)
        // A playlist with no date-range tags passes this check and yields whatever the filter
        // returns for an empty list.
        return if (unparsedTags.isNotEmpty() && !mediaPlaylist.hasProgramDateTime) {
            ParsedPlaylist.Error(DateRangeMetadataMissingReleaseDateTime)
        } else {
            val map = mutableListOf<DateRangeMetadata>()
            unparsedTags.forEach { tag ->
                when (val result = dateRangeTagParser.createLoader(tag)) {
                    is PlaylistLoader.Success -> {
                        map.add(result.metadata)
                    }

                    is PlaylistLoader.Error -> {
                        // This returns from mapPlaylist itself: the first bad tag fails the whole
                        // playlist, and tags parsed so far are discarded.
                        return ParsedPlaylist.Error(result.reason)
                    }
                }
            }
            ParsedPlaylist.Success(dateRangeDurationResolver.filterDateRanges(map))
        }
    }

    companion object {
        const val DateRangeMetadataMissingReleaseDateTime =
            "Date range metadata without \"EXT-X-PROGRAM-DATE-TIME\" is not supported."
    }
}
