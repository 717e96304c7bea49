package app.rallerio.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import nl.elletec.videoplayer.rallerio.model.Material

/**
 * Reads the JSON as a map, copies `abstract_key` and `abstract_name` to `abstractKey` and
 * `abstractName`, and passes the map on to [materialAdapter]. Writing JSON is not supported.
 */
class MaterialJsonAdapter(
    private val mapAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards Any?>>,
    private val materialAdapter: JsonAdapter<Material>
) : JsonAdapter<Material>() {

    override fun fromJson(reader: JsonReader): Material? {
        // The map copy is mutable so keys can be added before binding; the !! throws if the map
        // adapter yields null.
        val map: MutableMap<String, Any?> = mapAdapter.fromJson(reader)!!
            .toMutableMap()

        // The snake_case value overwrites any existing camelCase entry, and the snake_case key
        // stays in the map.
        if (map.containsKey("abstract_key")) {
            map["abstractKey"] = map["abstract_key"]
        }
        if (map.containsKey("abstract_name")) {
            map["abstractName"] = map["abstract_name"]
        }

        // fromJsonValue binds the edited map as if it were the JSON.
        return materialAdapter.fromJsonValue(map)
    }

    override fun toJson(writer: JsonWriter, material: Material?) {
        throw UnsupportedOperationException()
    }
}
