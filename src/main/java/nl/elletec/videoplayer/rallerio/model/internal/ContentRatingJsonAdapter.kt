/*
 * Converts ContentRating to and from JSON, and either member may be omitted. fromJson tracks the
 * members it read in a two-bit mask. Unless both appeared, it builds the object through Kotlin's
 * defaults constructor, which is found by reflection and cached in constructorRef.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ContentRatingJsonAdapter(moshi: Moshi) : JsonAdapter<ContentRating>() {

    private val options = JsonReader.Options.of(
        "ageRecommendation",
        "reasons"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "ageRecommendation")

    /**
     * Built with Types.newParameterizedType so the String element type is known when reasons is
     * parsed.
     */
    private val listAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "reasons"
    )

    @Volatile
    private var constructorRef: Constructor<ContentRating>? = null

    override fun fromJson(reader: JsonReader): ContentRating {
        var ageRecommendation: String? = null
        var reasons: List<String>? = null
        // Each set bit marks a constructor parameter that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ageRecommendation = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("ageRecommendation", "ageRecommendation", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null for either member throws; only omission selects the
                    // default.
                    reasons = listAdapter.fromJson(reader) ?: throw unexpectedNull("reasons", "reasons", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 3.inv() is -4, meaning both bits are cleared. With only ageRecommendation present the
        // mask is -2, so reasons falls back to emptyList().
        return if (mask0 == 3.inv()) {
            ContentRating(
                ageRecommendation = ageRecommendation as String,
                reasons = reasons as List<String>
            )
        } else {
            // If two threads miss the cache together, each looks the constructor up and stores an
            // equivalent one.
            val localConstructor: Constructor<ContentRating> =
                this.constructorRef
                ?: ContentRating::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(ageRecommendation, reasons, mask0,  null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentRating?) {
        // A null rating is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ageRecommendation")
        stringAdapter.toJson(writer, value.ageRecommendation)
        writer.name("reasons")
        listAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentRating)"
}
