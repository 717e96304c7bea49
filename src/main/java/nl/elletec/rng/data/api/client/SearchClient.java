package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.primedio.search.SearchResponse;

import qw.f_2;
import qw.t_2;

import vr.d_2;

public interface SearchClient {

  /**
   * searchContext goes out under the key context; the other keys match their parameter names.
   */
  @f_2(".")
  Object search(@t_2("query") String query, @t_2("context") String searchContext, @t_2("domain") String domain, @t_2("content_type") String contentType, @t_2("skip") int skip, d_2<? super SearchResponse> continuation);
}
