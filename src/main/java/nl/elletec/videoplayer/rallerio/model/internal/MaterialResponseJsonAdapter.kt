/*
 * Reads and writes MaterialResponse as a JSON object whose only known key is "material". fromJson
 * scans the keys, hands the "material" value to Moshi's Material adapter and skips all others.
 * toJson writes that one key.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import nl.elletec.videoplayer.rallerio.model.Material

class MaterialResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "material"
        )

    private val materialAdapter: JsonAdapter<Material?> =
        moshi.adapter(Material::class.java, emptySet(), "material")

    override fun fromJson(reader: JsonReader): MaterialResponse {
        // Stays null when the key is absent or its value is JSON null, so neither case throws; a
        // repeated key keeps the last value.
        var material: Material? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> material = materialAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MaterialResponse(
            material = material,
        )
    }

    override fun toJson(writer: JsonWriter, value: MaterialResponse?) {
        // Null input is rejected here; callers that may pass null need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("material")
        materialAdapter.toJson(writer, value.material)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for the prefix, 16 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("MaterialResponse")
        append(')')
    }
}
