/*
 * Closeable queue of cast items with a size and a suspending lookup of one MediaQueueItem by
 * index.
 */
package com.bitmovin.player.cast;

import java.io.Closeable;

public interface CastMediaQueue extends Closeable {

  int getSize();

  Object getItem(int index, kotlin.coroutines.Continuation<? super com.google.android.gms.cast.MediaQueueItem> continuation);

}
