/*
 * Contract for driving playback of a loaded source, covering seeking, time shifting, speed and
 * play state; implementations must also release resources through dispose.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.api.SeekMode;

public interface PlaybackController2 extends Disposable {
   void setSpeed(float speed);

   void setSeekMode(SeekMode seekMode);

   void seek(double time);

   void seekTo(double time, boolean flag);

   void seekRelative(double time, boolean flag);

   void timeShift(double offset);

   void load(SourceBase source, double startTime);

   void reset();

   void play();

   void pause();

   boolean isLive();

   float getPlaybackSpeed();

   void setPlaybackSpeed(float speed);

   int getState();
}
