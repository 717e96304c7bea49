/*
 * Player-facing contract that also extends Disposable; its getters report playback time, quality,
 * live and time-shift values and play state, while its commands control playback, ads, seeking and
 * bitrate.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.vr.VrApi;

public interface PlayerApi extends Disposable {
   SourceBase getSource();

   /**
    * Current time is a primitive double and so always has a value.
    */
   double getCurrentTime();

   float getCurrentVideoFrameRate();

   VideoQuality getVideoQuality();

   AudioQuality getAudioQuality();

   int getDroppedVideoFrames();

   /**
    * The live edge is a boxed Double, so unlike the primitive time getters it can be null.
    */
   Double getLiveEdge();

   double getTimeShift();

   double getMaxTimeShift();

   float getPlaybackSpeed();

   double getPlaybackTimeOffsetToAbsoluteTime();

   double getPlaybackTimeOffsetToRelativeTime();

   boolean isAd();

   boolean isPaused();

   boolean isPlaying();

   boolean isStalled();

   com.bitmovin.player.factory3.PlaylistFacade getAdApi();

   BufferApi getBuffer();

   LowLatencyApi getLowLatency();

   VrApi getVr();

   void play();

   void pause();

   void stop();

   void preload();

   void skipAd();

   void scheduleAd(AdItem adItem);

   void seek(double time);

   void timeShift(double offset);

   void setPlaybackSpeed(float speed);

   void setMaxSelectableVideoBitrate(int bitrate);
}
