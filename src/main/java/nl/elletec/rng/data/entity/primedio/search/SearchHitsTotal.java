/*
 * Gson-mapped "total" object; value reads 0 when the key is absent.
 */
package nl.elletec.rng.data.entity.primedio.search;

import com.google.gson.annotations.SerializedName;

public class SearchHitsTotal {

  @SerializedName("value")
  protected int _value;

  public int getValue() {
    return _value;
  }

}
