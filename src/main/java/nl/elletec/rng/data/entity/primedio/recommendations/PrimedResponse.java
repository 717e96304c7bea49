/*
 * Gson-mapped response whose "results" array becomes a list of PrimedResult, null when the key is
 * absent.
 */
package nl.elletec.rng.data.entity.primedio.recommendations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrimedResponse {

  @SerializedName("results")
  protected List<PrimedResult> _results;

  public List<PrimedResult> getResults() {
    return _results;
  }
}
