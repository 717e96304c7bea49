/*
 * Disposable emitter of PrivateCastEvent that seeks a given Source to a position and dispatches a
 * namespace with variable arguments.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.Disposable;
import com.bitmovin.player.event.PrivateCastEvent;
import com.bitmovin.player.events.PrivateEventEmitter;

public interface CastMessagingService extends PrivateEventEmitter<PrivateCastEvent>, Disposable {

  void seek(Source source, double seek);

  void dispatch(String namespace, Object... args);

}
