package nl.elletec.rng.data.entity.primedio.search

import json.JsonField

/**
 * JSON key doc_count maps to count; both fields are required and mutable.
 */
data class AggregationBucket(
    @JsonField("key") var key: String,
    @JsonField("doc_count") var count: Int,
)
