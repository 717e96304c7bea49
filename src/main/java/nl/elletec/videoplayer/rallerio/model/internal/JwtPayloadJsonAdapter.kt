/*
 * Converts JwtPayload to and from JSON with Moshi's streaming reader and writer, using a String
 * and a Long adapter obtained from the given Moshi. fromJson accepts the keys in any order and
 * skips unknown ones. It throws when a field is JSON null or missing. toJson always writes both
 * keys in a fixed order.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JwtPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JwtPayload>() {
    /**
     * The index order here must match the branches in fromJson, where 0 is subscription and 1 is
     * exp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription", "exp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subscription")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "exp")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("JwtPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): JwtPayload {
        var subscription: String? = null
        var exp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately. A repeated key overwrites the earlier value,
                // so the last one wins.
                0 -> subscription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription", "subscription", reader)
                1 -> exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are only detected after the whole object is read, so {"exp":5} fails here
        // for subscription.
        return JwtPayload(
            subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader),
            exp = exp ?: throw Util.missingProperty("exp", "exp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JwtPayload?) {
        // A null payload is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        stringAdapter.toJson(writer, value.subscription)
        writer.name("exp")
        longAdapter.toJson(writer, value.exp)
        writer.endObject()
    }
}
