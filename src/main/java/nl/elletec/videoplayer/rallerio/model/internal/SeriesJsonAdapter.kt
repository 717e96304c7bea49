/*
 * Converts Series to and from a JSON object with string keys "id", "title" and "slug". Parsing
 * walks the keys, skipping unknown ones and rejecting JSON null for known ones, and clears one bit
 * of a mask per key read. When all three were present, it builds Series directly. Otherwise it
 * calls a default-argument constructor, looked up reflectively and cached, so omitted fields take
 * "". Writing always emits all three keys in order.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeriesJsonAdapter(moshi: Moshi) : JsonAdapter<Series>() {
    private val options = JsonReader.Options.of("id", "title", "slug")
    /**
     * A single String adapter is reused for all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Series>? = null

    override fun fromJson(reader: JsonReader): Series {
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        // Bit 0 stands for "id", bit 1 for "title" and bit 2 for "slug". All bits start set, and
        // each key read clears its own bit.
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
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    slug = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slug", "slug", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // Reading all three keys turns 0xffffffff into 0xfffffff8. Reading only "id" and "slug"
        // leaves 0xfffffffa, with bit 1 still set, so that case goes to the default constructor.
        if (mask == 0xfffffff8.toInt()) {
            return Series(id as String, title as String, slug as String)
        }
        // The constructor signature is three Strings, the int mask and the marker. It is cached
        // after the first partial object.
        val ctor = constructorRef ?: Series::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // With mask 0xfffffffa, title receives its default "" while the read id and slug are kept.
        return ctor.newInstance(id, title, slug, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Series?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("slug"); stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(Series)" is 28 characters, the capacity given.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Series").append(')')
    }
}
