/*
 * Reads and writes PlayResponse as a JSON object with six keys. fromJson maps each key to its slot
 * by its index in options and skips unknown keys. It builds PlayResponse once the object closes,
 * and only canPlay is required. toJson writes all six keys in the order of options.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PlayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayResponse>() {

    /**
     * The index order here must match the when branches in fromJson, from 0 for canPlay up to 5
     * for streamId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("canPlay", "manifest", "token", "licenseUrl", "error", "streamId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canPlay")

    /**
     * One instance serves all four string fields: manifest, token, licenseUrl and streamId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "manifest")

    private val errorAdapter: JsonAdapter<PlayResponse.Error?> =
        moshi.adapter(PlayResponse.Error::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): PlayResponse {
        // Boxed Boolean, so an absent key can be told apart from false.
        var canPlay: Boolean? = null
        var manifest: String? = null
        var token: String? = null
        var licenseUrl: String? = null
        var error: PlayResponse.Error? = null
        var streamId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null canPlay throws unexpectedNull here, while a missing key throws
                // missingProperty when the result is built; for example, {"manifest":"x"} fails
                // there.
                0 -> canPlay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "canPlay", "canPlay", reader
                )
                1 -> manifest = stringAdapter.fromJson(reader)
                2 -> token = stringAdapter.fromJson(reader)
                3 -> licenseUrl = stringAdapter.fromJson(reader)
                // The nested error object goes through PlayResponse.Error's generated adapter,
                // which itself requires a code.
                4 -> error = errorAdapter.fromJson(reader)
                5 -> streamId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayResponse(
            canPlay = canPlay ?: throw Util.missingProperty("canPlay", "canPlay", reader),
            manifest = manifest,
            token = token,
            licenseUrl = licenseUrl,
            error = error,
            streamId = streamId,
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are written as null or dropped, depending on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("canPlay")
        booleanAdapter.toJson(writer, value.canPlay)
        writer.name("manifest")
        stringAdapter.toJson(writer, value.manifest)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("licenseUrl")
        stringAdapter.toJson(writer, value.licenseUrl)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("streamId")
        stringAdapter.toJson(writer, value.streamId)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("PlayResponse")
        append(')')
    }
}
