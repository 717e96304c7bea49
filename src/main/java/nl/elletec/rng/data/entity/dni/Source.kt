package nl.elletec.rng.data.entity.dni

import json.JsonField

/**
 * Both fields are nullable and default to null, so either may be absent.
 */
data class Source(
  @JsonField(value = "source") val source: String? = null,
  @JsonField(value = "author") val author: String? = null
)
