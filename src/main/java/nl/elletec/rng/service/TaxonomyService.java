/*
 * Wraps a Retrofit-created TaxonomyClient and returns its persons request as a Single after
 * applying ResponseHandler's transformer.
 */
package nl.elletec.rng.service;

import io.reactivex.Single;

import nl.elletec.rng.data.api.client.TaxonomyClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Persons;

import retrofit2.Retrofit;

public class TaxonomyService {
  private TaxonomyClient _taxonomyClient;

  public TaxonomyService(Retrofit retrofit) {
    // The client is created once here and reused by every later request.
    _taxonomyClient = retrofit.create(TaxonomyClient.class);
  }

  public Single<Persons<Author>> getPersons(Boolean isActive) {
    // isActive is passed through unchanged; the other two arguments are fixed for every call.
    return _taxonomyClient
        .getPersons(isActive, "json", "2")
        .compose(ResponseHandler.singleTransformer());
  }
}
