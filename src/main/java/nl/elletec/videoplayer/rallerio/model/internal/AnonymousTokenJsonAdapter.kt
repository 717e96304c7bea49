/*
 * Converts AnonymousToken to and from a JSON object with two required members. The String and Int
 * adapters are obtained once from the supplied Moshi and reused for every read and write, and the
 * name table's order gives the when branch indexes.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AnonymousTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AnonymousToken>() {
    /**
     * selectName returns 0 for accessToken, 1 for expiresIn, or -1 for any other name.
     */
    private val options = JsonReader.Options.of(
        "accessToken",
        "expiresIn"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "accessToken"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "expiresIn"
    )

    override fun fromJson(reader: JsonReader): AnonymousToken {
        reader.beginObject()
        var accessToken: String? = null
        var expiresIn: Int? = null
        // A repeated key overwrites the earlier value; for
        // {"accessToken":"a","expiresIn":60,"scope":"s"} both fields are filled and scope is
        // skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of leaving the field unset.
                0 ->
                    accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "accessToken", "accessToken", reader
                    )
                1 ->
                    expiresIn = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "expiresIn", "expiresIn", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent member leaves its variable null, so construction fails with missingProperty;
        // there is no default to fall back on.
        return AnonymousToken(
            accessToken = accessToken ?: throw missingProperty(
                "accessToken", "accessToken", reader
            ),
            expiresIn = expiresIn ?: throw missingProperty(
                "expiresIn", "expiresIn", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AnonymousToken?) {
        // Nullable only to match JsonAdapter; a null token is rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expiresIn")
        intAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnonymousToken)"
}
