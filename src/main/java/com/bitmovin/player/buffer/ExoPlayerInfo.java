/*
 * Immutable value holding four player position facts (a multi-period flag, the buffered position,
 * the window start time and the period position in window), with equality and hashing over all
 * four. A second set of getters returns the same fields under other names, so callers reading
 * either set see identical values.
 */
package com.bitmovin.player.buffer;

public final class ExoPlayerInfo {

  private final boolean isMultiPeriod;
  private final long bufferedPosition;
  private final long windowStartTime;
  private final long periodPositionInWindow;

  /**
   *
   * @param isMultiPeriod true, if the player is in multi-period mode
   * @param bufferedPosition the buffered position
   * @param windowStartTime the window start time
   * @param periodPositionInWindow the period position in window
   */
  public ExoPlayerInfo(boolean isMultiPeriod, long bufferedPosition, long windowStartTime, long periodPositionInWindow) {

    this.isMultiPeriod = isMultiPeriod;
    this.bufferedPosition = bufferedPosition;
    this.windowStartTime = windowStartTime;
    this.periodPositionInWindow = periodPositionInWindow;
  }

  public final long getBufferedPosition() {
    return this.bufferedPosition;
  }

  public final long getPeriodPositionInWindow() {
    return this.periodPositionInWindow;
  }

  public final long getWindowStartTime() {
    return this.windowStartTime;
  }

  public final boolean isMultiPeriod() {
    return this.isMultiPeriod;
  }

  /**
   * The same values under the names the position translators read them by.
   */
  public final boolean isPeriodChange() {
    return this.isMultiPeriod;
  }

  /**
   * Returns bufferedPosition unchanged; no conversion happens, so the stored value must already be
   * in the unit callers expect.
   */
  public final long getBufferedPositionUs() {
    return this.bufferedPosition;
  }

  /**
   * getPositionUs hands back windowStartTime and getDurationUs below hands back
   * periodPositionInWindow, pairing by constructor position rather than by field name.
   */
  public final long getPositionUs() {
    return this.windowStartTime;
  }

  public final long getDurationUs() {
    return this.periodPositionInWindow;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if(!(other instanceof ExoPlayerInfo)) {
      return false;
    } else {
      ExoPlayerInfo info = (ExoPlayerInfo) other;

      // Fields are compared in declaration order and the first mismatch returns false; all four
      // must match for equality, which keeps it consistent with hashCode.
      if(this.isMultiPeriod != info.isMultiPeriod) {
        return false;
      } else if(this.bufferedPosition != info.bufferedPosition) {
        return false;
      } else if(this.windowStartTime != info.windowStartTime) {
        return false;
      } else {
        return this.periodPositionInWindow == info.periodPositionInWindow;
      }
    }
  }

  public int hashCode() {
    // Folds the flag (1 or 0) and each long's Long.hashCode with multiplier 31; for example, flag
    // true and all three longs 0 gives ((1*31+0)*31+0)*31+0 = 29791.
    int multiPeriodHash = this.isMultiPeriod ? 1 : 0;

    return (((multiPeriodHash*31 + Long.hashCode(this.bufferedPosition))*31 + Long.hashCode(this.windowStartTime))*31 + Long.hashCode(this.periodPositionInWindow));
  }

  public String toString() {
    return "ExoPlayerInfo(isMultiPeriod=" + this.isMultiPeriod + ", bufferedPosition=" + this.bufferedPosition + ", windowStartTime=" + this.windowStartTime + ", periodPositionInWindow=" + this.periodPositionInWindow + ")";
  }
}
