/*
 * Paging state: pageNumber is mutable and starts at 0, with no next page by default.
 */
package app.section.model

data class PaginationModel(
    var pageNumber: Int = 0,
    val hasNextPage: Boolean = false,
    val nextPage: String? = null
)
