package nl.elletec.rng.events;

/**
 * Posted from a row's button. fromIntro is true when the intro screens post it; rows in content
 * lists post false.
 */
public class WeatherReplacementNoThanksEvent {
    private final boolean _fromIntro;

    public WeatherReplacementNoThanksEvent() {
        this(false);
    }

    public WeatherReplacementNoThanksEvent(final boolean fromIntro) {
        _fromIntro = fromIntro;
    }

    public boolean isFromIntro() {
        return _fromIntro;
    }
}
