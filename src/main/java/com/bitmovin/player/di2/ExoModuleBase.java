package com.bitmovin.player.di2;

/**
 * Abstract and empty; it contributes no members to subclasses.
 */
public abstract class ExoModuleBase {}
