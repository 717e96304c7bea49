/*
 * Holds one teaser in an article list, with optional analytics, video and interaction extras, plus
 * a mutable read flag.
 */
package nl.elletec.rtnl.core.model.listitem

import mz.InteractionElement
import nl.elletec.rtnl.core.model.LabelType
import nl.elletec.rtnl.core.model.PageTheme

data class ArticleTeaserItemModel(
    override val id: String,
    override val title: String,
    override val label: String,
    val labelType: LabelType,
    override val publicationDate: String = "",
    override val thumb: String,
    val urlForAnalytics: String? = null,
    val shouldShowVideoIcon: Boolean = false,
    override var isRead: Boolean = false,
    override val theme: PageTheme = PageTheme.None,
    val analyticsPublishingDate: String? = null,
    val duration: String? = null,
    val interactionElements: InteractionElement? = null,
    val interactionTitle: String? = null
) : TeaserModel {

    /**
     * Evaluated only at construction, so setting isRead later leaves it unchanged. Teasers with
     * live labels never fade.
     */
    val fadeOutReadArticle = isRead && !labelType.isLiveLabel()

    /**
     * Text after the first "node/", e.g. "node/123" gives "123". Returns the whole id if the
     * marker is absent.
     */
    val iDForReadState: String
        get() = id.substringAfter("node/")
}
