package nl.elletec.rtnl.core.model.listitem

/**
 * Data class that stores the information of the ad item
 * @param adUnitId the ad unit id of the ad
 * @param position the position of the ad
 * @param slotPos the slot position of the ad item
 */
data class BrandedContentItem(val adUnitId: String, val position: String, val slotPos: String)
