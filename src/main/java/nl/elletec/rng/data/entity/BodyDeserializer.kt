package nl.elletec.rng.data.entity

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gm.g_2
import gm.h_2
import gm.i_2
import gm.m_2
import rw.a_2
import java.lang.reflect.Type

/**
 * Deserializer for Node that reads the body separately; errors while parsing the body
 * are logged and the node is still returned.
 */
class BodyDeserializer : h_2<Node> {
    @Throws(m_2::class)
    override fun deserialize(json: i_2, typeOfT: Type, context: g_2): Node {
        // The whole node is parsed first, and the body is then read again from the raw object.
        val node = Gson().h(json, Node::class.java)
        val node_json = json.f()
        try {
            // For XHTML nodes the body is a single string. A missing or empty body leaves the html
            // body unset.
            if (node._type === Node.NodeType.XHTML) {
                // Deserialise nodes of type XHTML
                if (node_json.L("body")) {
                    val body = node_json.I("body").i()
                    if (!TextUtils.isEmpty(body)) {
                        if (node._type === Node.NodeType.XHTML) node.setHtmlBody(body)
                    }
                }
            } else {
                if (node_json.L("body")) {
                    // If this is null, the node is returned as parsed.
                    val e = node_json.H("body") ?: return node
                    if (!e.isEmpty()) {
                        val myBody = ArrayList<Paragraph>()
                        for (element in e) {
                            val p = Gson().i<Paragraph>(element, object : TypeToken<Paragraph>() {}.getType())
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
            a_2.a.c(ex)
        }
        return node
    }
}
