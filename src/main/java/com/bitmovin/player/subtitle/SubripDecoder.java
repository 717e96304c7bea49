/*
 * Adapts a parser to ExoPlayer's SimpleSubtitleDecoder: each decode call passes the raw bytes and
 * the reset flag to the parser and wraps the parsed result in a SubripSubtitle.
 */
package com.bitmovin.player.subtitle;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

public class SubripDecoder extends SimpleSubtitleDecoder {
    /**
     * One parser instance is kept for the decoder's lifetime and reused on every decode call.
     */
    private pb.a_2 parser = new pb.a_2();

    public SubripDecoder() {
        super("BitmovinSubripDecoder");
    }

    protected Subtitle decode(byte[] data, int numBytes, boolean reset) {
        return new SubripSubtitle(parser.decode(data, numBytes, reset));
    }
}
