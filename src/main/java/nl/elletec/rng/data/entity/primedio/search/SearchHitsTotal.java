package nl.elletec.rng.data.entity.primedio.search;

import hm.c_2;

public class SearchHitsTotal {

  /**
   * This is a primitive int, so an unset value reads as 0, not null.
   */
  @c_2("value")
  protected int _value;

  public int getValue() {
    return _value;
  }

}
