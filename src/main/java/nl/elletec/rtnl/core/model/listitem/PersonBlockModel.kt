/*
 * Describes a titled group of persons as one list item.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.PersonParcel

data class PersonBlockModel(
        val title: String?,
        val personList: List<PersonParcel>,
        val videoContentKey: Int? = null
) : ItemModel {
    /**
     * Recomputed from the data-class hash on each read, so equal blocks share an id.
     */
    override val id: String get() = this.hashCode().toString()
}
