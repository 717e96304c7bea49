/*
 * Reads and writes a LabelsResponse as a JSON object with one "labels" key holding a
 * string-to-string map. fromJson walks the keys and reads "labels" through a map adapter. It
 * clears bit 0 of a mask to record that the key was seen. After the object closes, it builds the
 * result through either the plain constructor or a cached reflective default-argument constructor.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LabelsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LabelsResponse>() {
    
    @Volatile
    private var constructorRef: Constructor<LabelsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("labels")

    private val labelsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "labels"
    )

    override fun fromJson(reader: JsonReader): LabelsResponse {
        reader.run {
            var labels: Map<String, String>? = null
            // All bits set means every parameter takes its default; reading labels clears bit 0,
            // turning -1 into -2.
            var localMask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // A JSON null throws here, unlike an absent key, which leaves the mask at
                        // -1.
                        labels = labelsAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "labels", "labels", this
                        )
                        localMask = localMask and 0xfffffffe.toInt()
                    }
                }
            }
            endObject()

            // Every defaulted parameter was read, so the primary constructor can be used.
            if (localMask == -2) return LabelsResponse(labels as Map<String, String>)
            
            // Kotlin's synthetic constructor takes the arguments, the mask and a marker; with mask
            // -1 it ignores the null labels passed below and applies the default.
            val localConstructor = constructorRef ?: LabelsResponse::class.java
                .getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            return localConstructor.newInstance(labels, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: LabelsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("labels")
            labelsAdapter.toJson(this, response.labels)
            endObject()
        }
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LabelsResponse").append(')')
    }
}
