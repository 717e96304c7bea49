/*
 * Gson-mapped "aggregations" object whose "type" key holds the AggregationType with its buckets.
 */
package nl.elletec.rng.data.entity.primedio.search;

import com.google.gson.annotations.SerializedName;

public class Aggregations {

  @SerializedName("type")
  protected AggregationType _type;

  public AggregationType getType() {
    return _type;
  }

}
