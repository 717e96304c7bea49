/*
 * Converts ContentMetadata to and from a JSON object with one "rating" field, handing the Nicam
 * value to an adapter obtained from Moshi. fromJson records in a bitmask which fields appeared and
 * passes it to the Kotlin default-arguments constructor, so an absent "rating" takes the class
 * default. That constructor is looked up by reflection once and cached.
 */
package nl.elletec.videoplayer.rallerio.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("ktlint:standard:value-argument-comment")
internal class ContentMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating")

    private val nicamAdapter: JsonAdapter<Nicam> =
        moshi.adapter(
            Nicam::class.java,
            emptySet(),
            "rating",
        )

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ContentMetadata").append(')') }

    @Volatile
    private var constructorRef: Constructor<ContentMetadata>? = null

    override fun fromJson(reader: JsonReader): ContentMetadata {
        var rating: Nicam? = null
        // Starts with every bit set; bit 0 still set at the end tells the defaults constructor to
        // supply Nicam() for rating.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "rating" throws instead of falling back to the
                    // default.
                    rating = nicamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rating",
                        "rating",
                        reader,
                    )
                    // Clearing bit 0 marks rating as supplied: -1 and ~1 gives -2.
                    mask0 = mask0 and 0x1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The cache is volatile; two threads racing on first use may each look the constructor up,
        // and either result serves.
        val localConstructor: Constructor<ContentMetadata> =
            this.constructorRef
                ?: ContentMetadata::class.java.getDeclaredConstructor(Nicam::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter that selects the synthetic defaults
        // constructor over the primary one.
        return localConstructor.newInstance(
            rating,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentMetadata?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rating")
        nicamAdapter.toJson(writer, value.rating)
        writer.endObject()
    }
}
