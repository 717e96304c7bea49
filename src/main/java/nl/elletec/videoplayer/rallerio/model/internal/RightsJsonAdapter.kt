/*
 * Converts Rights to and from a JSON object whose only known key is "model", a non-null string.
 * Reading records which keys appeared in a bit mask. When "model" is present it calls the plain
 * constructor. Otherwise it looks up, once, the constructor that takes a mask and marker, caches
 * it and calls it so the missing argument gets its default. Writing emits "model" every time.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RightsJsonAdapter(moshi: Moshi) : JsonAdapter<Rights>() {
    private val options = JsonReader.Options.of("model")
    private val modelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "model")

    @Volatile
    private var constructorRef: Constructor<Rights>? = null

    override fun fromJson(reader: JsonReader): Rights {
        var model: String? = null
        // Every bit starts set, and reading a property clears its own bit, so a bit still set at
        // the end means that argument was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys outside options, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    model = modelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("model", "model", reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe is -1 with only bit 0 cleared, which means "model" was read and no default is
        // needed.
        if (mask == 0xfffffffe.toInt()) {
            return Rights(model as String)
        }
        val ctor = constructorRef ?: Rights::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask tells the constructor which arguments to default, and the trailing null fills
        // the marker slot.
        return ctor.newInstance(model, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Rights?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        modelAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    /**
     * 28 is the exact length of "GeneratedJsonAdapter(Rights)": 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Rights").append(')')
    }
}
