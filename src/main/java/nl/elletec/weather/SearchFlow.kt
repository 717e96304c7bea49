/*
 * Turns each search text from the source into a SearchResult through the view model's
 * updateSearch, emitting one result per input in order.
 */
package nl.elletec.weather

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l10.SearchResult

internal class SearchFlow(
  private val source: Flow<String>,
  private val model: WeatherViewModel,
) : Flow<SearchResult> {

  override suspend fun collect(collector: FlowCollector<SearchResult>) {
    source.collect { input ->
      collector.emit(model.updateSearch(input))
    }
  }
}
