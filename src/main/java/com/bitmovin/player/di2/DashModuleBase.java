package com.bitmovin.player.di2;

/**
 * Abstract and empty, so subclasses inherit no state or behavior from it.
 */
public abstract class DashModuleBase {}
