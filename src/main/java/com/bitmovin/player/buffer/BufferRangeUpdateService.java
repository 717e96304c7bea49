/*
 * Single suspending update step, exposed to Java through a Continuation parameter and an Object
 * result.
 */
package com.bitmovin.player.buffer;

import kotlin.Unit;

public interface BufferRangeUpdateService {
  Object update(kotlin.coroutines.Continuation<? super Unit> continuation);
}
