/*
 * Carries no data; subscribers act on the event's type alone.
 */
package nl.elletec.rng.events;

public class SearchResultSelectedEvent {
    public SearchResultSelectedEvent() {
    }
}
