package com.bitmovin.player.di2;

/**
 * Empty abstract type that gives subclasses no fields or methods.
 */
public abstract class ThumbnailModuleBase {}
