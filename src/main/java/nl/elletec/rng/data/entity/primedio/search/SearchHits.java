package nl.elletec.rng.data.entity.primedio.search;

import hm.c_2;

import java.util.List;

public class SearchHits {

  @c_2("hits")
  protected List<SearchHit> _hits;

  @c_2("total")
  protected SearchHitsTotal _total;

  public List<SearchHit> getHits() {
    return _hits;
  }

  /**
   * The getter name differs from the field: this returns _total, which may be null.
   */
  public SearchHitsTotal getHitsTotal() {
    return _total;
  }

}
