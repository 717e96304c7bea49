/*
 * Carries a caller-supplied id plus two separate teaser lists: the main teasers and the popular
 * ones.
 */
package nl.elletec.rtnl.core.model.listitem

data class BestOfTheDayBlockModel(
    override val id: String,
    val templateId: String,
    val title: String?,
    val teasers: List<TeaserModel>,
    val analyticsTitle: String?,
    val popular: List<TeaserModel>
): ItemModel
