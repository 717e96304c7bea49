package nl.elletec.rng.data.entity.primedio.recommendations;

import hm.c_2;

import java.util.List;

public class PrimedResponse {

  @c_2("results")
  protected List<PrimedResult> _results;

  /**
   * Returns the list itself, or null when no results were set.
   */
  public List<PrimedResult> getResults() {
    return _results;
  }
}
