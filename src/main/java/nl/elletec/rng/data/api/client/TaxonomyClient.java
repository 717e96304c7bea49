package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Persons;

import oq.p_2;

import qw.f_2;
import qw.t_2;

public interface TaxonomyClient {

  /**
   * isColumnist is a boxed Boolean, so callers can pass null as well as true or false.
   */
  @f_2("/entity/taxonomy_vocabulary/personen")
  p_2<Persons<Author>> getPersons(@t_2("columnist") Boolean isColumnist, @t_2("_format") String format, @t_2("v") String version);
}
