/*
 * Abstract class with no fields or methods; it cannot be instantiated directly.
 */
package com.bitmovin.player.di2;

public abstract class AbstractModule {
}
