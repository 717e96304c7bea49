/*
 * Carries one boolean, set at construction and returned by isPlay.
 */
package nl.elletec.rng.events;

public class PodcastPlaybackEvent {

    private boolean _play;

    public PodcastPlaybackEvent(boolean b){
        _play = b;
    }

    public boolean isPlay(){return _play;}

}
