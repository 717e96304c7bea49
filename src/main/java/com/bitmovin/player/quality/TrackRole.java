/*
 * Lists track roles, each bound to a string value. Both toString and getValue return that value,
 * not the constant name.
 */
package com.bitmovin.player.quality;

public enum TrackRole {
    Main("main"),
    Alternate("alternate"),
    Supplementary("supplementary"),
    Commentary("commentary"),
    Dub("dub"),
    Emergency("emergency"),
    Caption("caption"),
    Subtitle("subtitle"),
    Sign("sign"),
    Description("description"),
    ForcedSubtitle("forced_subtitle"),
    /**
     * Most values are lowercase words; this one uses hyphens while ForcedSubtitle uses an
     * underscore, so compare against the exact value.
     */
    EnhancedAudioIntelligibility("enhanced-audio-intelligibility");

    private final String value;

    TrackRole(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * String concatenation and logging therefore show the value, for example forced_subtitle;
     * name() still gives the constant name.
     */
    public String toString() {
        return value;
    }
}
