/*
 * Reads and writes ContentMetadata as a JSON object whose eight members are all optional. fromJson
 * records each member it reads in a bit mask. When all eight are present it calls the ordinary
 * constructor; otherwise it passes the mask to Kotlin's defaults constructor, found by reflection
 * and cached, so absent members take the class's declared defaults. toJson writes the eight
 * members in declaration order through per-type adapters created once from the supplied Moshi.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ContentMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentMetadata>() {

    /**
     * A name's position is both its when branch index and its mask bit: id is bit 0 (value 1),
     * rating is bit 7 (value 128).
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "duration",
        "type",
        "series",
        "season",
        "rights",
        "rating"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "duration")

    private val seriesAdapter = moshi.adapter<Series?>(Series::class.java, emptySet(), "series")

    private val seasonAdapter = moshi.adapter<Season?>(Season::class.java, emptySet(), "season")

    private val rightsAdapter = moshi.adapter<Rights>(Rights::class.java, emptySet(), "rights")

    private val nicamAdapter = moshi.adapter<Nicam?>(Nicam::class.java, emptySet(), "rating")

    /**
     * Filled on the first read that lacks a member; concurrent first reads may each look it up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContentMetadata>? = null

    override fun fromJson(reader: JsonReader): ContentMetadata {
        var id: String? = null
        var title: String? = null
        // Starts at 0, not null, because the reflective constructor takes a primitive int and
        // newInstance cannot unbox null; when duration is absent its bit stays set and the
        // declared default replaces this 0.
        var duration: Int? = 0
        var type: String? = null
        var series: Series? = null
        var season: Season? = null
        var rights: Rights? = null
        var rating: Nicam? = null
        // Each set bit marks a constructor parameter that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    duration = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "duration",
                        "duration",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                // series, season and rating accept an explicit JSON null, which is kept and still
                // clears the bit, so it replaces a default such as Series(id = id).
                4 -> {
                    series = seriesAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    season = seasonAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }
                // rights is non-nullable: only omission yields the default Rights(), and a null
                // value throws.
                6 -> {
                    rights = rightsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "rights",
                        "rights",
                        reader
                    )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    rating = nicamAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, meaning every member was read, so each
        // variable holds a value and the casts below hold.
        if (mask0 == -256) {
            return ContentMetadata(
                id = id as String,
                title = title as String,
                duration = duration as Int,
                type = type as String,
                series = series,
                season = season,
                rights = rights as Rights,
                rating = rating
            )
        } else {
            // Example: with only id and title present the mask is -1 & ~1 & ~2 = -4, so duration,
            // type, rights and rating take defaults, and series and season are built from the
            // parsed id.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Eight property types, then the int mask and the DefaultConstructorMarker slot of
                // Kotlin's defaults constructor, which is passed null.
                localConstructor = ContentMetadata::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Series::class.java,
                    Season::class.java,
                    Rights::class.java,
                    Nicam::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                id,
                title,
                duration,
                type,
                series,
                season,
                rights,
                rating,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // isLivestream and durationMillis are not written, because construction recomputes them
        // from type and duration.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("series")
        seriesAdapter.toJson(writer, value.series)
        writer.name("season")
        seasonAdapter.toJson(writer, value.season)
        writer.name("rights")
        rightsAdapter.toJson(writer, value.rights)
        writer.name("rating")
        nicamAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ContentMetadata)"
}
