package nl.elletec.rng.data.entity.primedio.search;

import hm.c_2;

import nl.elletec.rng.data.entity.BaseSectionItem;

public class SearchHit {

  @c_2("_source")
  protected BaseSectionItem _source;

  /**
   * Returns the stored item directly; it is null unless the source was filled.
   */
  public BaseSectionItem getSource() {
    return _source;
  }

}
