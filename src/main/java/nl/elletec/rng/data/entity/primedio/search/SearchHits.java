package nl.elletec.rng.data.entity.primedio.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHits {

  @SerializedName("hits")
  protected List<SearchHit> _hits;

  @SerializedName("total")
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

  /** The number of hits in all; 0 when the answer gave no total. */
  public int getTotal() {
    return _total == null ? 0 : _total.getValue();
  }

}
