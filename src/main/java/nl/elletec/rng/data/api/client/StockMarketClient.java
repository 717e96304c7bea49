package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.stockmarket.StockMarketData;

import oq.p_2;

import qw.f_2;

public interface StockMarketClient {

  /**
   * Takes no arguments, so every call asks for the same fixed path.
   */
  @f_2("/customers/rtlz.nl/data-service/marketdata")
  p_2<StockMarketData> fetchExchangeRates();
}
