/*
 * A serializable location record in which every field, including the nested position and foad
 * objects, is nullable, so any of them may be absent.
 */
package nl.elletec.rtnl.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationDataEntity(
    val id: Long?,
    val name: String?,
    val countrycode: String?,
    val location: PositionEntity?,
    val weatherstationid: Int?,
    val foad: FoadEntity?,
    val country: String?
) {
    @Serializable
    data class PositionEntity(
        val lat: Float?,
        val lon: Float?
    )

    @Serializable
    data class FoadEntity(
        val name: String?,
        val code: String?
    )
}
