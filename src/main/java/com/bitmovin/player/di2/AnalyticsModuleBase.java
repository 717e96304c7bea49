/*
 * Declares an empty abstract base class that has no members.
 */
package com.bitmovin.player.di2;

public abstract class AnalyticsModuleBase {}
