package nl.elletec.rng.data.entity.dni

import hm.c_2

data class DataVisualisation(

    @field:c_2("campaignTitle")
    val campaignTitle: String?=null,

    @field:c_2("campaignTopic")
    val campaignTopic: String?=null,

    @field:c_2("campaignPlaceholder")
    val campaignPlaceholder: String?=null,

    @field:c_2("titel")
    val title: String?=null

)
