package com.bitmovin.player.di2;

/**
 * Abstract with no members, so extending it contributes nothing but the type.
 */
public abstract class SubtitleModuleBase {}
