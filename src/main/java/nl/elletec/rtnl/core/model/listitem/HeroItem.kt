/*
 * Immutable hero list entry: id, type, title and label are required, while the images, clickItem
 * and timing fields may be null.
 */
package nl.elletec.rtnl.core.model.listitem

data class HeroItem(
    override val id: String,
    val thumbnail: String?,
    val heroImage: String?,
    val type: HeroItemType,
    val title: String,
    val label: String,
    val clickItem: String?,
    val uuid: String? = null,
    val duration: String? = null,
    val timestamp: String? = null,
    val durationInSeconds: Int? = null,
    val publishingDateForAnalytics: String? = null
) : ItemModel
