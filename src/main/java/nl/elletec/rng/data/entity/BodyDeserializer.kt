package nl.elletec.rng.data.entity

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Deserializer for Node that reads the body separately; errors while parsing the body
 * are logged and the node is still returned.
 */
class BodyDeserializer : JsonDeserializer<Node> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Node {
        // The whole node is parsed first, and the body is then read again from the raw object.
        val node = Gson().fromJson(json, Node::class.java)
        val node_json = json.asJsonObject
        try {
            // For XHTML nodes the body is a single string. A missing or empty body leaves the html
            // body unset.
            if (node._type === Node.NodeType.XHTML) {
                // Deserialise nodes of type XHTML
                if (node_json.has("body")) {
                    val body = node_json.get("body").asString
                    if (!TextUtils.isEmpty(body)) {
                        if (node._type === Node.NodeType.XHTML) node.setHtmlBody(body)
                    }
                }
            } else {
                if (node_json.has("body")) {
                    // If this is null, the node is returned as parsed.
                    val e = node_json.getAsJsonArray("body") ?: return node
                    if (!e.isEmpty()) {
                        val myBody = ArrayList<Paragraph>()
                        for (element in e) {
                            val p = Gson().fromJson<Paragraph>(element, object : TypeToken<Paragraph>() {}.getType())
                            myBody.add(p)
                        }

                        // The body is set only after every paragraph has parsed, so a failing
                        // paragraph leaves it unset.
                        node.setBody(myBody)
                    }
                }
            }
        } catch (ex: Exception) {
            // in case of any parsing issues, log them and return the node as parsed so far
            Timber.e(ex)
        }
        return node
    }
}
