/*
 * Converts Material to and from JSON through Moshi's streaming reader and writer. fromJson matches
 * each key against the options table and stores values in locals, then builds the Material once
 * the object has closed. toJson writes all nine keys in the same order. String values in both
 * directions go through the adapters obtained from the Moshi instance in the constructor.
 */
package nl.elletec.videoplayer.rallerio.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaterialJsonAdapter(moshi: Moshi) : JsonAdapter<Material>() {
    /**
     * selectName returns the position of the matched key here, and each position is tied to one
     * branch in fromJson, so this order and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "title", "classname",
        "classlabel", "abstractKey", "abstractName", "duration", "episode_key", "season_key")
    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")
    /**
     * Shared by all eight optional fields, while uuid has its own reference typed non-null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): Material = reader.run {
        beginObject()
        var uuid: String? = null
        var title: String? = null
        var className: String? = null
        var classLabel: String? = null
        var abstractKey: String? = null
        var abstractName: String? = null
        var duration: String? = null
        var episodeKey: String? = null
        var seasonKey: String? = null
        while (hasNext()) {
            // A repeated key overwrites the earlier value; -1 means the key is not in options, and
            // its name and value are skipped.
            when (selectName(options)) {
                // An explicit null uuid fails immediately, while a missing uuid fails only after
                // the object ends.
                0 -> uuid = uuidAdapter.fromJson(this) ?: throw Util.unexpectedNull("uuid", "uuid",
                    this)
                1 -> title = stringAdapter.fromJson(this)
                2 -> className = stringAdapter.fromJson(this)
                3 -> classLabel = stringAdapter.fromJson(this)
                4 -> abstractKey = stringAdapter.fromJson(this)
                5 -> abstractName = stringAdapter.fromJson(this)
                6 -> duration = stringAdapter.fromJson(this)
                7 -> episodeKey = stringAdapter.fromJson(this)
                8 -> seasonKey = stringAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Optional fields absent from the JSON stay null.
        Material(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", this),
            title = title,
            className = className,
            classLabel = classLabel,
            abstractKey = abstractKey,
            abstractName = abstractName,
            duration = duration,
            episode_key = episodeKey,
            season_key = seasonKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: Material?) {
        // A null Material is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("uuid")
            uuidAdapter.toJson(this, value_.uuid)
            name("title")
            stringAdapter.toJson(this, value_.title)
            name("classname")
            stringAdapter.toJson(this, value_.className)
            name("classlabel")
            stringAdapter.toJson(this, value_.classLabel)
            name("abstractKey")
            stringAdapter.toJson(this, value_.abstractKey)
            name("abstractName")
            stringAdapter.toJson(this, value_.abstractName)
            name("duration")
            stringAdapter.toJson(this, value_.duration)
            name("episode_key")
            stringAdapter.toJson(this, value_.episode_key)
            name("season_key")
            stringAdapter.toJson(this, value_.season_key)
            endObject()
        }
    }

    /**
     * Label shown when the adapter is printed.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Material").append(')')
    }
}
