/*
 * One search hit; Gson maps its "_source" object onto the BaseSectionItem that getSource returns.
 */
package nl.elletec.rng.data.entity.primedio.search;

import com.google.gson.annotations.SerializedName;

import nl.elletec.rng.data.entity.BaseSectionItem;

public class SearchHit {

  @SerializedName("_source")
  protected BaseSectionItem _source;

  public BaseSectionItem getSource() {
    return _source;
  }

}
