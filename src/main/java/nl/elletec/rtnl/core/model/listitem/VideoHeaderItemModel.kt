/*
 * Holds the title, lead, publishing time and nicam entries of one video header list entry.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.NicamModel

class VideoHeaderItemModel(
    val title: String,
    val programLead: String,
    val publishingTime: String,
    val nicam: List<NicamModel>
) : ItemModel {
    /**
     * As this is not a data class, the id follows object identity rather than content.
     */
    override val id: String
        get() = hashCode().toString()
}
