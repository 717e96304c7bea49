package nl.elletec.rng.data.entity.primedio.search;

import hm.c_2;

public class Aggregations {

  @c_2("type")
  protected AggregationType _type;

  /**
   * Returns the nested object as stored, which is null unless set.
   */
  public AggregationType getType() {
    return _type;
  }

}
