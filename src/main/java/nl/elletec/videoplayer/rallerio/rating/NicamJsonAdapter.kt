/*
 * Reads and writes Nicam as a JSON object with the single field nicam, and passes that field's
 * value to a ContentRating adapter taken from Moshi. fromJson skips unknown names and throws on a
 * null nicam. It builds the result through the default-argument constructor, so an absent field
 * takes the class default.
 */
package nl.elletec.videoplayer.rallerio.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NicamJsonAdapter(moshi: Moshi) : JsonAdapter<Nicam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nicam")

  private val contentRatingAdapter: JsonAdapter<ContentRating> =
    moshi.adapter(ContentRating::class.java, emptySet(), "contentRating")

  @Volatile
  private var constructorRef: Constructor<Nicam>? = null

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Nicam").append(')')
  }

  override fun fromJson(reader: JsonReader): Nicam {
    // A value of -1 sets bit 0, which tells the constructor to use the default for contentRating.
    var _mask0 = -1
    var contentRating: ContentRating? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentRating = contentRatingAdapter.fromJson(reader)
          if (contentRating == null) {
            throw Util.unexpectedNull("contentRating", "nicam", reader)
          }
          // Clear the default-argument bit so the parsed value is used
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {}, the mask stays -1 and contentRating stays null, so Nicam gets
    // ContentRating(); with nicam present, the mask becomes -2 and the parsed value is used.
    val localConstructor: Constructor<Nicam> = this.constructorRef
      ?: Nicam::class.java.getDeclaredConstructor(
        ContentRating::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    return localConstructor.newInstance(
      contentRating,
      _mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Nicam?) {
    // A null Nicam throws NullPointerException rather than writing a JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nicam")
    contentRatingAdapter.toJson(writer, value.contentRating)
    writer.endObject()
  }
}
