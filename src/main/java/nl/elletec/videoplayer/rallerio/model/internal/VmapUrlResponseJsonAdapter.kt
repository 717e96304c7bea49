/*
 * Converts VmapUrlResponse to and from a JSON object holding a required string "url". Unlike the
 * mask-based adapters, it has no defaults to fall back on. A missing key and a JSON null both
 * throw, and unknown keys are skipped. Writing emits the single key.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VmapUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VmapUrlResponse>() {
    private val options = JsonReader.Options.of("url")
    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): VmapUrlResponse {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, before the missing-key check is reached.
                    url = urlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()

        // A null here means the key never appeared, which is reported as a missing property rather
        // than a null value.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return VmapUrlResponse(url)
    }

    override fun toJson(writer: JsonWriter, value_: VmapUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url"); urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 37 is 21 + 15 + 1, the length of "GeneratedJsonAdapter(VmapUrlResponse)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VmapUrlResponse").append(')')
    }
}
