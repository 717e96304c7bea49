/*
 * Carries an audio item's id and url with its current playback position and duration. All four
 * values are set in the constructor, and this class only reads them afterwards.
 */
package nl.elletec.rng.events;

public class AudioProgressEvent {
    private final int _currentPosition;
    private final int _duration;
    private String _url;
    private int _id;

    /**
     * cp becomes the current position and d the duration, in that order.
     */
    public AudioProgressEvent(int id, String url, int cp, int d){
        _id = id;
        _url = url;
        _currentPosition = cp;
        _duration = d;
    }

    public int getCurrentPosition(){
        return _currentPosition;
    }

    public int getDuration(){
        return _duration;
    }

    public String getUrl(){
        return _url;
    }

    public int getId(){
        return _id;
    }
}
