/*
 * Carries no data; receivers react to the event type alone.
 */
package nl.elletec.rng.events;

public class ShowFollowSettingsRemindersEvent {

    public ShowFollowSettingsRemindersEvent(){

    }
}
