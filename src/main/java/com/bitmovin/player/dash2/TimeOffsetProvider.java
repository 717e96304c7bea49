/*
 * Lets segment bases report their availability time offset to
 * AvailabilityDashManifestParser.buildRepresentation.
 */
package com.bitmovin.player.dash2;

public interface TimeOffsetProvider {
    public long getTimeOffsetUs();
}
