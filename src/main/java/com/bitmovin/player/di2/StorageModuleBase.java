package com.bitmovin.player.di2;

/**
 * Declares no members; subclasses share only this abstract type.
 */
public abstract class StorageModuleBase {}
