/*
 * Request body that Gson writes with the keys universe, campaign, limit and signal; all four are
 * strings, so limit goes out as a JSON string, and a null field is left out under Gson's default
 * settings.
 */
package nl.elletec.rng.data.entity.primedio.recommendations;

import com.google.gson.annotations.SerializedName;

public class PrimedRequestBody {

  @SerializedName("universe")
  protected String _universe;

  @SerializedName("campaign")
  protected String _campaign;

  @SerializedName("limit")
  protected String _limit;

  @SerializedName("signal")
  protected String _signal;

  public PrimedRequestBody(String universe, String campaign, String limit, String signal) {
    _universe = universe;
    _campaign = campaign;
    _limit = limit;
    _signal = signal;
  }
}
