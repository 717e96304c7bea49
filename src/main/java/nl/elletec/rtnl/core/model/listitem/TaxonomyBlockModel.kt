package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.PaginationModel

/**
 * Represents a "Taxonomy block model".
 */
data class TaxonomyBlockModel(
    override val id: String,
    val title: String,
    val url: String,
    val theme: String,
    val paginationModel: PaginationModel,
    val items: List<ItemModel>
) : ItemModel
