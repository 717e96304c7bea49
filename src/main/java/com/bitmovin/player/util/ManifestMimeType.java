/*
 * Maps manifest, subtitle, audio and video formats to their MIME type strings. Each enum constant
 * stores one string and returns it from both getMimeType and toString. A constant placed in string
 * concatenation therefore prints the MIME type, such as application/dash+xml for Dash, not the
 * constant name. The nested enums repeat this pattern for the other media kinds.
 */
package com.bitmovin.player.util;

public enum ManifestMimeType {
    Json("application/json"),
    Dash("application/dash+xml"),
    Hls("application/x-mpegURL"),
    SmoothStreaming("application/vnd.ms-sstr+xml");

    private final String mimeType;

    private ManifestMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    @Override
    public String toString() {
        return this.mimeType;
    }

    /**
     * Subtitle formats; only WebVtt is defined.
     */
    public static enum SubtitleMimeType {
        WebVtt("text/vtt");

        private final String mimeType;

        private SubtitleMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public final String getMimeType() {
            return this.mimeType;
        }

        @Override
        public String toString() {
            return this.mimeType;
        }
    }

    public static enum AudioMimeType {
        Mp4("audio/mp4"),
        Mpeg("audio/mpeg");

        private final String mimeType;

        private AudioMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public final String getMimeType() {
            return this.mimeType;
        }

        @Override
        public String toString() {
            return this.mimeType;
        }
    }

    public static enum VideoMimeType {
        Mp4("video/mp4"),
        WebM("video/webm"),
        H263("video/3gpp");

        private final String mimeType;

        private VideoMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public final String getMimeType() {
            return this.mimeType;
        }

        @Override
        public String toString() {
            return this.mimeType;
        }
    }
}
