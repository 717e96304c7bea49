package com.bitmovin.player.di2;

/**
 * Abstract and memberless, so subclasses inherit no fields or methods.
 */
public abstract class CacheModuleBase {}
