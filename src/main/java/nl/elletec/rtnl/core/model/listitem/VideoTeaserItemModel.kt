/*
 * Describes a video teaser under the TeaserModel contract, adding the uuid, duration, timestamp,
 * video type and optional search, interaction and length details; id and uuid are passed in
 * separately.
 */
package nl.elletec.rtnl.core.model.listitem

import mz.InteractionElement
import nl.elletec.rtnl.core.model.PageTheme
import nl.elletec.rtnl.core.model.VideoType

/**
 * Because isRead is a var inside a data class, flipping it changes equals and hashCode, so an
 * instance compares differently after being marked read.
 */
data class VideoTeaserItemModel(
    override val id: String,
    override val title: String,
    override val label: String,
    val uuid: String,
    override val thumb: String,
    val duration: String?,
    val timestamp: String,
    val videoType: VideoType,
    val isSearchFlow: Boolean = false,
    val url: String? = null,
    val contentLength: String? = null,
    override val publicationDate: String = "",
    override var isRead: Boolean = false,
    override val theme: PageTheme = PageTheme.None,
    val interactionElements: InteractionElement? = null,
    val interactionTitle: String? = null
) : TeaserModel
