package nl.elletec.rng.service;

import nl.elletec.rng.data.api.client.TaxonomyClient;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Persons;

import pt.b_2;

public class AuthorService {

    private TaxonomyClient taxonomyClient;

    public AuthorService(mw.b0_2 serviceLocator) {
        taxonomyClient = serviceLocator.b(TaxonomyClient.class);
    }

    /**
     * skipCache is passed through as given. "json" and "2" are fixed arguments of every persons
     * request.
     */
    public oq.p_2<Persons<Author>> loadAuthors(Boolean skipCache) {
        return taxonomyClient.getPersons(skipCache, "json", "2")
                .c(b_2.c());
    }
}
