package app.rallerio.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import nl.elletec.videoplayer.rallerio.model.internal.MaterialResponse

/**
 * Reads the JSON as a map, copies `meta.uuid` into the `material` entry as `uuid`, and passes
 * the map on to [materialResponseAdapter]. Writing JSON is not supported.
 */
class MaterialResponseJsonAdapter(
    private val mapAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards Any?>>,
    private val materialResponseAdapter: JsonAdapter<MaterialResponse>
) : JsonAdapter<MaterialResponse>() {

    override fun fromJson(reader: JsonReader): MaterialResponse? {
        val map: MutableMap<String, Any?> = mapAdapter.fromJson(reader)!!
            .toMutableMap()

        // A missing meta, a non-object meta or a non-string uuid yields null, and the map is
        // passed on unchanged.
        val uuid: String? = (map["meta"] as? Map<*, *>)
            ?.get("uuid") as? String

        if (uuid != null) {
            // Only a non-null material gets the uuid; the cast throws if material is not an
            // object.
            if (map["material"] != null) {
                // Copied because the parsed nested map is read-only.
                val material: MutableMap<String, Any?> = (map["material"] as Map<String, Any?>)
                    .toMutableMap()
                material["uuid"] = uuid
                // Puts the edited copy back so the response adapter sees the added uuid.
                map["material"] = material
            }
        }

        return materialResponseAdapter.fromJsonValue(map)
    }

    override fun toJson(writer: JsonWriter, response: MaterialResponse?) {
        throw UnsupportedOperationException()
    }
}
