/*
 * A single check that implementers answer from their own state.
 */
package com.bitmovin.player.download;

public interface JobCondition {
    boolean isSatisfied();
}
