/*
 * Holds a live stream parsed by Gson, with stream, image and alias fields that default to null.
 */
package nl.elletec.rng.data.entity

import com.google.gson.annotations.SerializedName

data class LiveStream(

    val stream: Stream? = null,

    @SerializedName("afbeelding")
    val image: Image? = null,

    val urlAlias: String? = null
)
