package nl.elletec.rtnl.core.model.listitem

/**
 * Used to convert template names to usable entities.
 *
 * When a template name matches a [key], the matching
 * [TemplateTypes] value is returned.
 */
enum class TemplateTypes(
    val key: String
) {

    /**
     * Keys must stay unique, because the first matching value wins.
     */
    OPENING_HERO_TEMPLATE("opening_hero"),
    OPENING_BIG_TEASER_LEFT("rtlnl_opening_big_teaser_left"),
    OPENING_BIG_TEASER_RIGHT("rtlnl_opening_big_teaser_right"),
    BLOCK_LIST_6("basic_block_list__6_positions"),
    BLOCK_LIST_6_AD("basic_block_list__6_positions_ad"),
    BOULEVARD_TRENDING("boulevard_trending");

    companion object {
        /**
         * The match is exact and case-sensitive. Unknown names return null, unlike ImageAlignment,
         * which falls back to a default.
         */
        fun getTemplateTypeFromName(templateName: String): TemplateTypes? {
            for (enum in values()) {
                if (enum.key == templateName) {
                    return enum
                }
            }
            return null
        }
    }
}
