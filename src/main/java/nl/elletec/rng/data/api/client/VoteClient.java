package nl.elletec.rng.data.api.client;

import io.reactivex.Completable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface VoteClient {

  /**
   * voteUrl supplies the whole address, and the result type Completable carries no element type.
   */
  @GET
  Completable vote(@Url String voteUrl);
}
