/*
 * Bundles a list of video teaser items with their pagination information.
 */
package nl.elletec.rtnl.core.model

import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

data class FragmentListDataModel(
	val videoList: List<VideoTeaserItemModel>,
	val paginationInfo: PaginationModel,
)
