package com.bitmovin.player.buffer;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;

/**
 * This interface defines a provider for buffer levels.
 */
public interface BufferLevelProvider {

  /**
   * @param type      the buffer type to check
   * @param mediaType the media type to check
   * @return the buffer level for the given buffer and media type
   */
  BufferLevel getLevel(BufferType type, MediaType mediaType);
}
