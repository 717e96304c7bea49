/*
 * Chooses ExoPlayer subtitle decoders by MIME type. SubRip and TTML get this player's own
 * decoders, and any other type falls back to ExoPlayer's default factory. supportsFormat accepts
 * the same two types before consulting the default factory.
 */
package com.bitmovin.player.subtitles;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.bitmovin.player.subtitle.SubripDecoder;
import com.bitmovin.player.ttml.TtmlDecoder;

public class BitmovinSubtitleDecoderFactory implements SubtitleDecoderFactory {
  /**
   * This supplier is passed unchanged into every TtmlDecoder this factory creates and is not
   * invoked here.
   */
  private final kotlin.jvm.functions.Function0<Boolean> enabledProvider;

  public BitmovinSubtitleDecoderFactory(kotlin.jvm.functions.Function0<Boolean> enabled) {
    this.enabledProvider = enabled;
  }

  @Override // com.google.android.exoplayer2.text.SubtitleDecoderFactory
  public SubtitleDecoder createDecoder(Format format) {
    // format.sampleMimeType must be non-null here, unlike in supportsFormat, which compares from the literal
    // side.
    String str = format.sampleMimeType;
    str.hashCode();
    if (!str.equals("application/x-subrip")) {
      if (str.equals("application/ttml+xml")) {
        return new TtmlDecoder(this.enabledProvider);
      }
    } else {
      return new SubripDecoder();
    }
    // Reached for any MIME type other than the two checked above.
    return SubtitleDecoderFactory.DEFAULT.createDecoder(format);
  }

  @Override // com.google.android.exoplayer2.text.SubtitleDecoderFactory
  public boolean supportsFormat(Format format) {
    String str = format.sampleMimeType;
    return "application/ttml+xml".equals(str) || "application/x-subrip".equals(str) || SubtitleDecoderFactory.DEFAULT.supportsFormat(format);
  }
}
