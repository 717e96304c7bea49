/*
 * Moshi-serializable holder of one media image URL, read from the JSON key imageUrl, with a
 * factory for callers.
 */
package com.criteo.publisher.advancednative

import androidx.annotation.Keep
import com.criteo.publisher.annotation.Internal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@Keep
@JsonClass(generateAdapter = true)
data class CriteoMedia(
  @Json(name = "imageUrl")
  @Internal("AdMob Adapter")
  val imageUrl: URL,
) {

  companion object {

    /**
     * JvmStatic lets Java call create without going through Companion.
     */
    @JvmStatic
    fun create(imageUrl: URL): CriteoMedia = CriteoMedia(imageUrl)

  }

}
