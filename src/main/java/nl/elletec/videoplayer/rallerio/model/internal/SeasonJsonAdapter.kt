/*
 * Converts Season to and from a JSON object with string keys "id" and "type". Both keys share one
 * String adapter. Unknown keys are skipped, and a JSON null for a known key throws. Each key read
 * clears one mask bit. A full mask calls the primary constructor. A partial one goes through a
 * cached default-argument constructor, so missing fields become "". Writing emits both keys in a
 * fixed order.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonJsonAdapter(moshi: Moshi) : JsonAdapter<Season>() {
    private val options = JsonReader.Options.of("id", "type")
    /**
     * One String adapter serves both "id" and "type".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Season>? = null

    override fun fromJson(reader: JsonReader): Season {
        var id: String? = null
        var type: String? = null
        // Bit 0 tracks "id" and bit 1 tracks "type". Starting from -1, a bit left set marks an
        // absent key.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both bits were cleared. For example, JSON with only "id" ends at
        // 0xfffffffe and falls through, so type becomes "".
        if (mask == 0xfffffffc.toInt()) {
            return Season(id as String, type as String)
        }
        // The reflective lookup runs only while constructorRef is null. The field is volatile, so
        // a reference stored by one thread is visible to others.
        val ctor = constructorRef ?: Season::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask passes on which of the two arguments should take their "" defaults.
        return ctor.newInstance(id, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Season?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(Season)" is 28 characters, matching the capacity.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Season").append(')')
    }
}
