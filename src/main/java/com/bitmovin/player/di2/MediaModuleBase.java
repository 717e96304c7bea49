package com.bitmovin.player.di2;

/**
 * Empty abstract base; subclasses gain nothing but this type.
 */
public abstract class MediaModuleBase {}
