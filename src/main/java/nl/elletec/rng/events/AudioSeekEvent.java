/*
 * Carries a single int progress value, set once in the constructor.
 */
package nl.elletec.rng.events;

public class AudioSeekEvent {
    private int _progress;

    public AudioSeekEvent(int p){
        _progress = p;
    }

    public int getProgress(){
        return _progress;
    }
}
