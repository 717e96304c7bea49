package nl.elletec.rng.data.api.client;

import java.util.List;

import nl.elletec.rng.data.entity.dni.NodeEntry;

import oq.p_2;

import qw.f_2;
import qw.t_2;
import qw.y_2;

public interface DniClient {

  @f_2("/v1/rtlnieuws/dni")
  p_2<List<NodeEntry>> search(@t_2("query") String query, @t_2("topic") String topic);

  /**
   * No fixed path is given; url supplies the whole address for one entry.
   */
  @f_2
  p_2<NodeEntry> getEntryDetails(@y_2 String url);
}
