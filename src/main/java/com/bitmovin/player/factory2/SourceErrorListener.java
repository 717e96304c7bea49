/*
 * Declares how source problems are raised: errors by code with a feature and optional strings,
 * warnings by code with optional strings, or a ready SourceEvent.Warning emitted as it is.
 */
package com.bitmovin.player.factory2;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;

public interface SourceErrorListener {
  void reportError(SourceErrorCode errorCode, Object feature, String... additionalData);
  void reportWarning(SourceWarningCode warningCode, String... additionalData);
  void emitWarning(SourceEvent.Warning warning);
}
