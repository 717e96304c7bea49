package nl.elletec.rng.events;

/**
 * The consent banner was closed. Only its type carries meaning.
 */
public class ConsentBannerHiddenEvent {

    public ConsentBannerHiddenEvent() {

    }
}
