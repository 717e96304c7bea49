/*
 * Fetches exchange rates as a Single from the stock market client, passing the result through the
 * shared ResponseHandler transformer before it reaches subscribers.
 */
package nl.elletec.rng.service

import android.content.Context

import io.reactivex.Single

import nl.elletec.rng.data.api.client.StockMarketClient
import nl.elletec.rng.data.api.util.ResponseHandler
import nl.elletec.rng.data.entity.stockmarket.StockMarketData

class StockMarketService(private val context: Context, private val stockMarketClient: StockMarketClient) {

    fun fetchExchangeRates(): Single<StockMarketData> =
        stockMarketClient.fetchExchangeRates()
            .compose(ResponseHandler.singleTransformer())
}
