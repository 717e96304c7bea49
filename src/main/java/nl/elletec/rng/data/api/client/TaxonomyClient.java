/*
 * Fetches the persons vocabulary as Author entries. isColumnist is a boxed Boolean, so passing
 * null leaves the columnist parameter out of the request.
 */
package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Persons;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TaxonomyClient {

  @GET("/entity/taxonomy_vocabulary/personen")
  Single<Persons<Author>> getPersons(@Query("columnist") Boolean isColumnist, @Query("_format") String format, @Query("v") String version);
}
