/*
 * Checks that an image stream tag parses to a Success whose info keeps the absolute URI as
 * written, with BANDWIDTH as an integer and CODECS as a list.
 */
package com.bitmovin.player.factory

import com.bitmovin.player.util.HlsAttributeParser
import org.junit.Assert.assertEquals
import org.junit.Test

/** How an HLS image stream tag (the thumbnails' playlist) is read. */
class ImageStreamRulesTest {
    @Test
    fun anAbsoluteUriKeepsItsSchemeAndEveryAttributeIsRead() {
        val tag = "#EXT-X-IMAGE-STREAM-INF:BANDWIDTH=16000,RESOLUTION=320x180,CODECS=\"jpeg\"," +
            "URI=\"https://media.example/thumbs/index.m3u8\""
        // If the result is not a Success, the cast throws and the test fails.
        val info = (HlsAttributeParser().parseImageStreamInfo(tag) as ImageStreamParseResult.Success).info
        assertEquals("https://media.example/thumbs/index.m3u8", info.uri)
        assertEquals(16000, info.bandwidth)
        assertEquals(listOf("jpeg"), info.codecs)
    }
}
