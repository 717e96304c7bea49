/*
 * Wraps parsed Content together with its topic. The id property reads the JSON key "identifier".
 */
package nl.elletec.rng.data.entity.dni

import com.google.gson.annotations.SerializedName

data class NodeEntry(

    @field:SerializedName("content")
    val content: Content? = null,

    @field:SerializedName("topic")
    val topic: String?=null,

    @field:SerializedName("identifier")
    val id: String? = null

)
