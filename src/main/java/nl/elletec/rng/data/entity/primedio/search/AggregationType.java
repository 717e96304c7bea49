/*
 * Gson-mapped aggregation entry exposing its "buckets" array as a list of AggregationBucket, null
 * if missing.
 */
package nl.elletec.rng.data.entity.primedio.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AggregationType {

  @SerializedName("buckets")
  protected List<AggregationBucket> _buckets;

  public List<AggregationBucket> getBuckets() {
    return _buckets;
  }

}
