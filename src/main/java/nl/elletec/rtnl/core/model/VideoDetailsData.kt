package nl.elletec.rtnl.core.model

import nl.elletec.rtnl.core.model.listitem.ItemModel

/**
 * Represents the video details consisting of items (suggestions and video metadata) and share url of the video if
 * share data exists.
 *
 */
data class VideoDetailsData(
    /** A list of video details meta data items*/
    val items: List<ItemModel>,
    /** The share url or null if the item is not shareable*/
    val shareUrl: String?
)
