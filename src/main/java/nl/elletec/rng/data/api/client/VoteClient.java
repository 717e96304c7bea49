package nl.elletec.rng.data.api.client;

import oq.b_2;

import qw.f_2;
import qw.y_2;

public interface VoteClient {

  /**
   * voteUrl supplies the whole address, and the result type b_2 carries no element type.
   */
  @f_2
  b_2 vote(@y_2 String voteUrl);
}
