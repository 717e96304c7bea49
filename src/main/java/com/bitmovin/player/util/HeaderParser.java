/*
 * Declares parsing of one header string into a map of string keys to string values.
 */
package com.bitmovin.player.util;

import java.util.Map;

public interface HeaderParser {
    Map<String, String> parseHeaders(String headers);
}
