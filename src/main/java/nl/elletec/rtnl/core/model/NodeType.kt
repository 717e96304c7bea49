/*
 * Maps node-type key strings to enum constants; the lookup returns null for any unknown or null
 * key.
 */
package nl.elletec.rtnl.core.model

enum class NodeType(val key: String) {
    ARTICLE("artikel"),
    VIDEO("video");

    companion object {
        fun getNodeTypeFromKey(key: String?): NodeType? {
            // Linear scan in declaration order, e.g. "video" yields VIDEO.
            for (context in NodeType.values()) {
                if (context.key == key) {
                    return context
                }
            }

            return null
        }
    }
}
