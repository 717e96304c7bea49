/*
 * Holds a source and author read by Gson; either may be null.
 */
package nl.elletec.rng.data.entity.dni

import com.google.gson.annotations.SerializedName

data class Source(
  @field:SerializedName("source") val source: String? = null,
  @field:SerializedName("author") val author: String? = null
)
