/*
 * Contract mapping a source id and an ExoPlayerInfo snapshot to forward and backward buffer levels
 * and durations, each returned as a nullable Double.
 */
package com.bitmovin.player.buffer;

public interface BufferPositionTranslator {

  Double getForwardBufferLevel(String sourceId, ExoPlayerInfo exoPlayerInfo);

  Double getForwardBufferDuration(String sourceId, ExoPlayerInfo exoPlayerInfo);

  Double getBackwardBufferLevel(String sourceId, ExoPlayerInfo exoPlayerInfo);

  Double getBackwardBufferDuration(String sourceId, ExoPlayerInfo exoPlayerInfo);
}
