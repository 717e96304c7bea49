package com.bitmovin.player.di2;

/**
 * Declares nothing, so extending it adds only the type.
 */
public abstract class DrmModuleBase {}
