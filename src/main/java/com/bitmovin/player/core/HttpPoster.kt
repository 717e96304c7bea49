package com.bitmovin.player.core

import java.net.URL

interface HttpPoster {
   // Default headers: an empty map, not null. Default timeout: 30 * 1000 = 30000 milliseconds.
   suspend fun post(
      targetUrl: URL,
      contentType: ContentType,
      headers: Map<String, String> = emptyMap(),
      body: String,
      connectionTimeoutMillis: Long = 30 * 1000L,
   ): SourceError
}
