/*
 * Loads the author list through a TaxonomyClient created from the given Retrofit instance,
 * subscribing on the RxJava IO scheduler.
 */
package nl.elletec.rng.service;

import nl.elletec.rng.data.api.client.TaxonomyClient;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Persons;

import io.reactivex.schedulers.Schedulers;

public class AuthorService {

    private TaxonomyClient taxonomyClient;

    public AuthorService(retrofit2.Retrofit serviceLocator) {
        taxonomyClient = serviceLocator.create(TaxonomyClient.class);
    }

    public io.reactivex.Single<Persons<Author>> loadAuthors(Boolean skipCache) {
        // skipCache is forwarded unchanged, together with the fixed arguments "json" and "2".
        return taxonomyClient.getPersons(skipCache, "json", "2")
                .subscribeOn(Schedulers.io());
    }
}
