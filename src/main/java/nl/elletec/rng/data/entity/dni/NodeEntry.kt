package nl.elletec.rng.data.entity.dni

import hm.c_2

data class NodeEntry(

    @field:c_2("content")
    val content: Content? = null,

    @field:c_2("topic")
    val topic: String?=null,

    @field:c_2("identifier")
    val id: String? = null

)
