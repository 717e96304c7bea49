/*
 * Top of a Gson-mapped search answer, holding the "aggregations" and "hits" objects, each null
 * when missing; hit counts are read through SearchHits.getTotal.
 */
package nl.elletec.rng.data.entity.primedio.search;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {

  @SerializedName("aggregations")
  protected Aggregations _aggregations;

  @SerializedName("hits")
  protected SearchHits _hits;

  public Aggregations getAggregations() {
    return _aggregations;
  }

  public SearchHits getHits() {
    return _hits;
  }

}
