package nl.elletec.rng.events;

import nl.elletec.rng.ContentKind;

/**
 * Asks the screen to open url, a page of the kind contentKind says.
 */
public class OpenUrlEvent {
    private final String _url;
    private final ContentKind _contentKind;

    public OpenUrlEvent(final String url, final ContentKind contentKind) {
        _url = url;
        _contentKind = contentKind;
    }

    public String getUrl() {
        return _url;
    }

    public ContentKind getContentKind() {
        return _contentKind;
    }
}
