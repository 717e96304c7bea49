/*
 * Holds one batch of search hits plus the total hit count.
 */
package nl.elletec.rng.search

import nl.elletec.rng.data.entity.BaseSectionItem

class SearchResult(
    val results: List<BaseSectionItem>,
    val total: Int
)
