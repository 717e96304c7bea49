/*
 * Two visibility levels, Internal and Public, with no behavior attached.
 */
package com.bitmovin.player.access;

public enum Visibility {
    Internal, Public
}
