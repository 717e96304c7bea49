package nl.elletec.rng.data.entity.primedio.recommendations;

import hm.c_2;

public class PrimedRequestBody {

  @c_2("universe")
  protected String _universe;

  @c_2("campaign")
  protected String _campaign;

  @c_2("limit")
  protected String _limit;

  @c_2("signal")
  protected String _signal;

  /**
   * Stores the four values unchecked and keeps nulls. The limit is a String here, not a number.
   */
  public PrimedRequestBody(String universe, String campaign, String limit, String signal) {
    _universe = universe;
    _campaign = campaign;
    _limit = limit;
    _signal = signal;
  }
}
