/*
 * Wraps ad metadata as a list item.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.AdMetaData

data class AdItemModel(val adMetaData: AdMetaData) : ItemModel {

    /**
     * Equal metadata yields equal ids.
     */
    override val id: String
        get() = this.hashCode().toString()
}
