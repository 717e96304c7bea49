/*
 * Turns raw bytes plus a source string into a list of Thumbnail objects, signalling failure with
 * IOException.
 */
package com.bitmovin.player.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.io.IOException;
import java.util.List;

public interface ThumbnailParser {
  List<Thumbnail> parse(byte[] data, String source) throws IOException;
}
