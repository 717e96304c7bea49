package events

import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.BaseSectionItem

/**
 * A tap on a teaser or link that opens an article (or whatever the url turns out to be) in the
 * app. The item is the teaser that was tapped, where there is one.
 */
class ArticleNavigationAction @JvmOverloads constructor(
    val url: String?,
    val contentKind: ContentKind = ContentKind.UNKNOWN,
    val item: BaseSectionItem? = null,
) {
    /** The url under the name the broadcasts page reads. */
    val link: String? get() = url
}
