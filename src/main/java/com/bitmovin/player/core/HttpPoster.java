/*
 * Contract for an HTTP POST exposed as a Kotlin suspend function, plus a helper that fills in a
 * default header map and timeout.
 */
package com.bitmovin.player.core;

import java.net.URL;
import java.util.Map;

public interface HttpPoster {
   /**
    * Kotlin suspend signature: the continuation receives the SourceError result, and the returned
    * Object is either that result or the coroutine suspension marker.
    */
   Object post(URL url, ContentType contentType, Map<String, String> headers, String body, Long timeout, kotlin.coroutines.Continuation<? super SourceError> continuation);

   public static final class PostDefaults {
      // Bit 4 of the mask selects the default headers, bit 16 the default timeout.
      public static Object post(HttpPoster poster, URL url, ContentType contentType, Map headers, String body, Long timeout, kotlin.coroutines.Continuation continuation, int defaultsMask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: post");
         } else {
            if ((defaultsMask & 4) != 0) {
               headers = kotlin.collections.MapsKt.emptyMap();
            }

            // With a mask of 20 (4 + 16) both the headers and the timeout are replaced, so the
            // values passed in are ignored; the default timeout is 30 * 1000 = 30000.
            if ((defaultsMask & 16) != 0) {
               timeout = 30 * 1000L;
            }

            return poster.post(url, contentType, headers, body, timeout, continuation);
         }
      }
   }
}
