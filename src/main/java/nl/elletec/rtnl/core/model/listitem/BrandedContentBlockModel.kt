package nl.elletec.rtnl.core.model.listitem

import androidx.annotation.StringRes

/**
 * Model representing a branded content block
 */
data class BrandedContentBlockModel(
    @StringRes val titleRes: Int,
    val adList: List<BrandedContentItem>
) : ItemModel {
    /**
     * Derived from titleRes and adList; identical blocks get identical ids.
     */
    override val id: String = hashCode().toString()
}
