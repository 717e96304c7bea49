/*
 * Declares an empty abstract base class without any members.
 */
package com.bitmovin.player.di2;

public abstract class NetworkModuleBase {}
