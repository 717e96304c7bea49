/*
 * Splits an HLS attribute list into a name-to-value map with surrounding double quotes stripped; a
 * repeated name keeps its last value.
 */
package com.bitmovin.player.util

internal class HlsAttributeParser : HeaderParser {

    override fun parseHeaders(attributesString: String): Map<String, String> {
        val attributesRegex = getAttributeRegex()
        return attributesRegex.findAll(attributesString)
            // attribute = (NAME, VALUE)
            .map { it.groupValues[1] to it.groupValues[2].trim('"') }
            .toMap()
    }
}
