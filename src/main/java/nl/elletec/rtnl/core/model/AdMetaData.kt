/*
 * Groups an ad slot's name, JSON config, key-value maps and position.
 */
package nl.elletec.rtnl.core.model

data class AdMetaData(
    val slotName: String,
    val adConfigJson: String,
    val clientTargetingMap: Map<String, String>,
    val userIdMap: Map<String, String>,
    val suggestedPosition: Int
)
