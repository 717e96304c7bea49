package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.TrafficData;

import oq.p_2;

import qw.f_2;

public interface TrafficClient {

  /**
   * Takes no arguments; each call asks for the whole traffic set at one path.
   */
  @f_2("/1.0/traffic/all")
  p_2<TrafficData> fetchTrafficData();
}
