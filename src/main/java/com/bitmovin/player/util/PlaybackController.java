/*
 * Declares position control over timed values, plus a handler that receives a long time and the
 * value of type T.
 */
package com.bitmovin.player.util;

public interface PlaybackController<T> {
    void advanceTo(long time);

    void disable();

    void enable();

    void reset();

    void seekTo(long time);

    void setEventHandler(kotlin.jvm.functions.Function2<? super Long, ? super T, kotlin.Unit> eventHandler);
}
