/*
 * Carries no data; receivers react to the event type alone.
 */
package nl.elletec.rng.events;

public class VideoFinishedEvent {

    public VideoFinishedEvent(){

    }
}
