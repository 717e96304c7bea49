/*
 * Declares an empty abstract base class with no members.
 */
package com.bitmovin.player.di2;

public abstract class PlaybackModuleBase {}
