package com.bitmovin.player.di2;

/**
 * Memberless abstract base; subclasses inherit no state from it.
 */
public abstract class CastModuleBase {}
