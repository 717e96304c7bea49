/*
 * Contract for items that carry advertising data, a title and a URL.
 */
package nl.elletec.rng.data.entity;

public interface Advertisable {

    public Advertising getAdvertising();

    public String getTitle();

    public String getUrl();
}
