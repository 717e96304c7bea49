/*
 * Declares how player errors are raised: by code with a feature object and optional text strings,
 * or as a ready PlayerEvent.Error.
 */
package com.bitmovin.player.factory2;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;

public interface PlayerErrorListener {
  void reportError(PlayerErrorCode errorCode, Object feature, String... additionalData);
  void emitError(PlayerEvent.Error error);
}
