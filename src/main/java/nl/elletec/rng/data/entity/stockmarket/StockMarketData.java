/*
 * Mutable holder for a list of Quote objects; the list stays null until setQuotes is called.
 */
package nl.elletec.rng.data.entity.stockmarket;

import java.util.List;

public final class StockMarketData {

    private List<Quote> quotes;

    public final List<Quote> getQuotes() {
        return this.quotes;
    }

    public final void setQuotes(List<Quote> quotes) {
        this.quotes = quotes;
    }
}
