package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.primedio.recommendations.PrimedResponse;

import qw.f_2;
import qw.t_2;

import vr.d_2;

public interface PrimedIOClient {

  /**
   * amwount is sent as requested_limit, and brandSection goes out under publication_point.
   */
  @f_2(".")
  Object getPrimedIORecommendations(@t_2("publication_point") String brandSection, @t_2("campaign") String campaign, @t_2("signal") String signal, @t_2("requested_limit") int amwount, d_2<? super PrimedResponse> continuation);
}
