/*
 * Declares one method that returns a Resolution.
 */
package com.bitmovin.player.util;

public interface ResolutionProvider {

    Resolution getResolution();
}
