/*
 * Lists the targets a promo block can link to, with each case holding only the id or url it needs.
 */
package nl.elletec.rtnl.core.model.listitem

sealed class PromoBlockLinkType {
    class Article(val nodeId: String) : PromoBlockLinkType()
    class Program(val nodeId: String) : PromoBlockLinkType()
    class WebView(val url: String?) : PromoBlockLinkType()
    class External(val url: String?) : PromoBlockLinkType()
    class Video(val uuid: String, val url: String?) : PromoBlockLinkType()
}
