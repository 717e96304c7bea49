/*
 * Search filter entry: an optional key, a title, a count and an index.
 */
package app.section.model

data class SearchFilterModel(
    val key: String?,
    val title: String,
    val count: Int,
    val index: Int
)
