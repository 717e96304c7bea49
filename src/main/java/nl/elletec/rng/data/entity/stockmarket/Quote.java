/*
 * Mutable holder for one quote: a name, the trade as text and a change percentage. The percentage
 * is a boxed Float, so it can be null, and unboxing it to a float then throws
 * NullPointerException.
 */
package nl.elletec.rng.data.entity.stockmarket;

public final class Quote {

    private String trade;
    private Float changePercentage;
    private String name;

    public final Float getChangePercentage() {
        return this.changePercentage;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTrade() {
        return this.trade;
    }

    public final void setChangePercentage(Float changePercentage) {
        this.changePercentage = changePercentage;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTrade(String trade) {
        this.trade = trade;
    }
}
