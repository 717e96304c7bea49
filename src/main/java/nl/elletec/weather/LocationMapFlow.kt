package nl.elletec.weather

import c10.Defaults
import hu.GeoPoint
import k10.toGeoPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.elletec.rtnl.core.model.LocationDataEntity

/**
 * Maps the stored location to a geo point, falling back to the default location.
 */
internal class LocationMapFlow(
  private val source: Flow<LocationDataEntity?>,
) : Flow<GeoPoint?> {

  /**
   * Emits once per stored value. A null location becomes Defaults.geoPoint(), so this flow never
   * emits null.
   */
  override suspend fun collect(collector: FlowCollector<GeoPoint?>) {
    source.collect { item: LocationDataEntity? ->
      collector.emit(item?.toGeoPoint() ?: Defaults.geoPoint())
    }
  }
}
