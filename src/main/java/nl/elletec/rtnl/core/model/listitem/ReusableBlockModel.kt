package nl.elletec.rtnl.core.model.listitem

/**
 * Represents a "reusable block" on a page.
 *
 * This is used to show custom content with an image.
 */
data class ReusableBlockModel(
    val html: String,
    val imageUrl: String?,
    val aspectRatio: Float?,
    val alignment: ImageAlignment
) : ItemModel {

    enum class ImageAlignment(val key: String) {
        LEFT("left"),
        RIGHT("right"),
        BELOW("below"),
        ABOVE("above");

        companion object {
            /**
             * Unknown or null keys fall back to ABOVE instead of failing.
             */
            fun getAlignmentFromKey(key: String?): ImageAlignment {
                for (enum in values()) {
                    if (enum.key == key) {
                        return enum
                    }
                }
                return ABOVE
            }
        }
    }

    /**
     * Computed once from the field values, so blocks with equal fields get the same id.
     */
    override val id = hashCode().toString()
}
