/*
 * Maps theme key strings to page themes and falls back to None, so a lookup never returns null.
 */
package nl.elletec.rtnl.core.model

enum class PageTheme(val key: String) {
    Boulevard("rtl_orange"),
    News("rtl_blue"),
    None("rtl");

    fun isBoulevard() = this == Boulevard
    fun isNews() = this == News
    fun isDefault() = this == None
    /**
     * Only None hides the indicator.
     */
    fun shouldShowIndicator() = this != None

    companion object {
        fun getThemeFromKey(key: String?): PageTheme {
            for (theme in values()) {
                if (theme.key == key) {
                    return theme
                }
            }

            // Unknown or null keys, e.g. "rtl_green", resolve to None.
            return None
        }
    }
}
