package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.InstagramResponse;

import oq.p_2;

import qw.f_2;
import qw.t_2;

public interface InstagramClient {

  /**
   * instagramUrl and accessToken go out under the keys url and access_token.
   */
  @f_2(".")
  p_2<InstagramResponse> getInstagramData(@t_2("url") String instagramUrl, @t_2("access_token") String accessToken);
}
