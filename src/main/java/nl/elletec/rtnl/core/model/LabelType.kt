/*
 * Defines the fixed set of article label kinds, each tied to the key string it is matched against,
 * and groups them into special and live subsets.
 */
package nl.elletec.rtnl.core.model

enum class LabelType(val key: String) {
    DEFAULT("default"),
    SECTION_NAME("sectionName"),
    CHAPEAU("chapeau"),
    BRANDED_LABEL("brandedLabel"),
    RESEARCH("Onderzoek"),
    GEZIEN_OP_TV("Gezien op TV"),
    BREAKING("Breaking"),
    EXCLUSIEF("Exclusief"),
    LIVE("Live"),
    LIVE_BLOG("Liveblog"),
    STRAKS_LIVE("Straks live");

    companion object {
        // Case-insensitive lookup; unknown or null keys fall back to DEFAULT.
        fun getLabelTypeFromKey(key: String?): LabelType {
            // Both sides are lowercased, so "liveblog" resolves to LIVE_BLOG, but spaces must
            // still match exactly, as in "gezien op tv".
            return entries.firstOrNull { labelType -> labelType.key.lowercase() == key?.lowercase() }
                ?: DEFAULT
        }

        /**
         * Every kind except DEFAULT, SECTION_NAME and CHAPEAU, so it includes all three live
         * kinds.
         */
        fun specialLabels(): List<LabelType> {
            return listOf(
                BRANDED_LABEL,
                RESEARCH,
                GEZIEN_OP_TV,
                BREAKING,
                EXCLUSIEF,
                LIVE,
                LIVE_BLOG,
                STRAKS_LIVE
            )
        }
    }

    fun isLiveLabel(): Boolean {
        return this in listOf(LIVE_BLOG, LIVE, STRAKS_LIVE)
    }
}
