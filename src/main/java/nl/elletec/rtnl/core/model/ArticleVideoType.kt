/*
 * Three constant video kinds, without fields or lookup helpers.
 */
package nl.elletec.rtnl.core.model

enum class ArticleVideoType {
    RTL_VIDEO, RTL_LIVE, YOUTUBE
}
