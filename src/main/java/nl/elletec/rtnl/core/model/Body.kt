/*
 * Maps paragraph type keys to enum constants, and several keys differ from the constant names, so
 * lookups must use the key strings.
 */
package nl.elletec.rtnl.core.model

enum class Body(val key: String) {
    AudioParagraph("AudioParagraph"),
    ArticleBlockParagraph("ArticleBlockParagraph"),
    /**
     * The key's casing differs from the name, so only "BlockquoteParagraph" matches and
     * "BlockQuoteParagraph" does not.
     */
    BlockQuoteParagraph("BlockquoteParagraph"),
    BuienRadarParagraph("BuienradarParagraph"),
    FotoSerieParagraph("FotoserieParagraph"),
    /**
     * Looking up by the constant name "ImageParagraph" returns null; the key "AfbeeldingParagraph"
     * is required.
     */
    ImageParagraph("AfbeeldingParagraph"),
    InstagramBlockParagraph("InstagramParagraph"),
    ReadMoreParagraph("LeesMeerParagraph"),
    ReusableParagraph("ReusableBlockParagraph"),
    PersonsBlockParagraph("ProgramPersonsBlockParagraph"),
    PlainHtmlParagraph("PlainHtmlParagraph"),
    PromoBlockParagraph("PromoBlockParagraph"),
    TweetParagraph("TweetParagraph"),
    TextParagraph("TextParagraph"),
    VideoParagraph("VideoParagraph"),
    EntityBlockParagraph("EntityBlockParagraph"),
    XHtmlParagraph("XhtmlParagraph"),
    YoutubeParagraph("YoutubeParagraph"),
    LiveStreamParagraph("LivestreamParagraph"),
    VideoBlockParagraph("VideoBlockParagraph");

    companion object {
        fun getBodyTypeFromKey(key: String): Body? {
            val bodies = Body.values()
            // Compares against key, not name; the first match wins and an unmatched key yields
            // null.
            for (body in bodies) {
                if (body.key == key) {
                    return body
                }
            }
            return null
        }
    }
}
