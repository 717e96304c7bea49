/*
 * Campaign display settings parsed by Gson. The title property reads the JSON key "titel". Every
 * field defaults to null, so DataVisualisation() can be called with no arguments.
 */
package nl.elletec.rng.data.entity.dni

import com.google.gson.annotations.SerializedName

data class DataVisualisation(

    @field:SerializedName("campaignTitle")
    val campaignTitle: String?=null,

    @field:SerializedName("campaignTopic")
    val campaignTopic: String?=null,

    @field:SerializedName("campaignPlaceholder")
    val campaignPlaceholder: String?=null,

    @field:SerializedName("titel")
    val title: String?=null

)
