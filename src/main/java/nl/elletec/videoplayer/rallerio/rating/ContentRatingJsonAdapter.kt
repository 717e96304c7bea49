/*
 * Converts ContentRating to and from a JSON object with "ageRecommendation" and "reasons", using
 * Moshi adapters for String and List<String>. fromJson reads fields in any order, skips unknown
 * names, and clears one mask bit per field found; the mask then goes to the reflective defaults
 * constructor so absent fields keep their Kotlin defaults. toJson always writes both fields.
 */
package nl.elletec.videoplayer.rallerio.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("ktlint:standard:value-argument-comment")
internal class ContentRatingJsonAdapter(moshi: Moshi) : JsonAdapter<ContentRating>() {
    /**
     * The position of each name here is the index selectName returns, matching the when branches 0
     * and 1 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ageRecommendation",
            "reasons",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "ageRecommendation",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "reasons",
        )

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("ContentRating").append(')') }

    @Volatile
    private var constructorRef: Constructor<ContentRating>? = null

    override fun fromJson(reader: JsonReader): ContentRating {
        var ageRecommendation: String? = null
        var reasons: List<String>? = null
        // Bit 0 stands for ageRecommendation and bit 1 for reasons; a set bit means that field was
        // absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value throws rather than using the default; only a
                    // missing key falls back.
                    ageRecommendation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ageRecommendation",
                        "ageRecommendation",
                        reader,
                    )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    reasons = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reasons",
                        "reasons",
                        reader,
                    )
                    // With both fields present the mask goes -1 to -2 to -4, so no defaults are
                    // applied.
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looked up once and stored in the volatile field; a race on first use only repeats the
        // lookup.
        val localConstructor: Constructor<ContentRating> =
            this.constructorRef
                ?: ContentRating::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Null for a missing field is ignored because its mask bit makes the constructor use the
        // default instead.
        return localConstructor.newInstance(
            ageRecommendation,
            reasons,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentRating?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ageRecommendation")
        stringAdapter.toJson(writer, value.ageRecommendation)
        writer.name("reasons")
        listOfStringAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }
}
