/*
 * Reads and writes MaterialResponse.Meta, whose only known key is uuid, through Moshi's streaming
 * API. Unlike a required field, uuid is nullable: a missing key and an explicit JSON null both
 * yield a Meta with a null uuid. Every other key is skipped.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MaterialResponse_MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaterialResponse.Meta>() {
    /**
     * There is a single option, so index 0 is uuid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MaterialResponse.Meta").append(')')
    }

    override fun fromJson(reader: JsonReader): MaterialResponse.Meta {
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is accepted here, and if uuid appears twice, the last value wins.
                0 -> uuid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MaterialResponse.Meta(
                uuid = uuid)
    }

    override fun toJson(writer: JsonWriter, value: MaterialResponse.Meta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        // A null uuid is passed through the nullable adapter instead of throwing.
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
