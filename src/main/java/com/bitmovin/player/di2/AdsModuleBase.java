/*
 * Declares an empty abstract base class with no members at all.
 */
package com.bitmovin.player.di2;

public abstract class AdsModuleBase {}
