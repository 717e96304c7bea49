/*
 * Pairs a key with a count that Gson reads from the doc_count key.
 */
package nl.elletec.rng.data.entity.primedio.search

import com.google.gson.annotations.SerializedName

data class AggregationBucket(
    @field:SerializedName("key") var key: String,
    @field:SerializedName("doc_count") var count: Int,
)
