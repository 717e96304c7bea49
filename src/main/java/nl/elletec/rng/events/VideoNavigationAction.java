package nl.elletec.rng.events;

/**
 * Asks the screen to open the video at url (a url alias).
 */
public class VideoNavigationAction {
    private final String _url;

    public VideoNavigationAction(final String url) {
        _url = url;
    }

    public String getUrl() {
        return _url;
    }
}
