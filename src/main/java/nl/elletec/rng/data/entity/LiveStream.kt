package nl.elletec.rng.data.entity

import hm.c_2

/**
 * All properties default to null, so LiveStream() yields the empty instance the parcel reader
 * fills.
 */
data class LiveStream(

    val stream: Stream? = null,

    @c_2("afbeelding")
    val image: Image? = null,

    val urlAlias: String? = null
)
