/*
 * Enum of content types passed to HttpPoster.post, each holding its MIME type string.
 */
package com.bitmovin.player.core;

public enum ContentType {
   Json("application/json");

   private final String mimeType;

   private ContentType(String mimeType) {
      this.mimeType = mimeType;
   }

   public final String getMimeType() {
      return this.mimeType;
   }
}
