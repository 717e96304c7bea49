/*
 * Reads and writes Nicam as a JSON object with one "nicam" key mapped to the contentRating
 * property. fromJson records in a bit mask whether that key was read. It then builds Nicam
 * directly or through Kotlin's default-argument constructor, which it finds by reflection once and
 * caches. toJson writes the one key through the ContentRating adapter.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NicamJsonAdapter(moshi: Moshi) : JsonAdapter<Nicam>() {
    
    @Volatile
    private var constructorRef: Constructor<Nicam>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("nicam")

    private val contentRatingAdapter: JsonAdapter<ContentRating> = moshi.adapter(
        ContentRating::class.java, emptySet(), "contentRating"
    )

    override fun fromJson(reader: JsonReader): Nicam {
        reader.run {
            var contentRating: ContentRating? = null
            var localMask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // An explicit JSON null throws, unlike an absent key, which falls back to
                        // the default.
                        contentRating = contentRatingAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "contentRating", "nicam", this
                        )
                        // Clearing bit 0 turns -1 into -2, the value checked after the loop.
                        localMask = localMask and 0xfffffffe.toInt()
                    }
                }
            }
            endObject()

            // Every defaulted parameter was read, so the primary constructor can be used.
            if (localMask == -2) return Nicam(contentRating as ContentRating)
            
            // Reached only when "nicam" was absent and the mask is still -1; the synthetic
            // constructor then ignores the null argument and uses ContentRating().
            val localConstructor = constructorRef ?: Nicam::class.java
                .getDeclaredConstructor(ContentRating::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            return localConstructor.newInstance(contentRating, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, nicam: Nicam?) {
        if (nicam == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("nicam")
            contentRatingAdapter.toJson(this, nicam.contentRating)
            endObject()
        }
    }

    /**
     * 27 is 21 prefix characters, plus 5 for "Nicam", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Nicam").append(')')
    }
}
