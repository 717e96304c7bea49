package nl.elletec.rng.data.entity.primedio.search;

import hm.c_2;

/**
 * Both parts are returned as stored and either may be null, so callers check before chaining.
 */
public class SearchResponse {

  @c_2("aggregations")
  protected Aggregations _aggregations;

  @c_2("hits")
  protected SearchHits _hits;

  public Aggregations getAggregations() {
    return _aggregations;
  }

  public SearchHits getHits() {
    return _hits;
  }

}
