/*
 * Bundles everything shown at the top of a program page into one list item, with every part
 * optional.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.NicamModel

data class ProgramHeaderModel(
        val programTitle: String?,
        val heroImageUrl: String?,
        val heroVideoUrl: String?,
        val heroVideoHeaders: Map<String, String>?,
        val programLogoUrl: String?,
        val contentRating: List<NicamModel>?,
        val programLead: String?,
        val broadcastInfo: BroadcastInfo?,
        val callToAction: CallToAction?
) : ItemModel {
    /**
     * Derived from the data-class hash on each read, so identical headers get the same id.
     */
    override val id: String get() = this.hashCode().toString()
}
