/*
 * Declares one Retrofit call that fetches market data from a fixed path as a Single.
 */
package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.stockmarket.StockMarketData;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface StockMarketClient {

  @GET("/customers/rtlz.nl/data-service/marketdata")
  Single<StockMarketData> fetchExchangeRates();
}
