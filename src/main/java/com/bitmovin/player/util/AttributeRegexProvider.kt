package com.bitmovin.player.util

/**
 * Compiled once on first use and shared by all callers.
 */
private val attributeRegexLazy: Regex by lazy {
    // attribute = (NAME, VALUE), the value may be enclosed in double quotes
    """(?:^|,)((?:[A-Z\-0-9]*))=((?:"[^"]*"|[^,]*))""".toRegex()
}

internal fun getAttributeRegex(): Regex {
    return readAttributeRegex()
}

private fun readAttributeRegex() = attributeRegexLazy
