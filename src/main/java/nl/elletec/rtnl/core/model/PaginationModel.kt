/*
 * Holds a changeable page number and a next-page flag, defaulting to page 0.
 */
package nl.elletec.rtnl.core.model

data class PaginationModel(
    var pageNumber: Int = 0,
    val hasNextPage: Boolean = false
)
