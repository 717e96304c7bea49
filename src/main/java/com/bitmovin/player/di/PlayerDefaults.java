package com.bitmovin.player.di;

/**
 * Final, with no fields or methods, so it holds no values.
 */
public final class PlayerDefaults {
}
