package nl.elletec.rng.data.entity.primedio.search;

import hm.c_2;

import java.util.List;

public class AggregationType {

  @c_2("buckets")
  protected List<AggregationBucket> _buckets;

  /**
   * Returns the stored list directly; it is null when no buckets were set.
   */
  public List<AggregationBucket> getBuckets() {
    return _buckets;
  }

}
