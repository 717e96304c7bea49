package nl.elletec.rng.audio;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the event bus. This must happen before AudioPlayerService.onCreate registers it.
 */
public final class AudioServiceInjector {

    /**
     * Injects all the fields in {@code audioPlayerService}.
     */
    public static void injectEventBus(AudioPlayerService audioPlayerService, EventBus eventBus) {
        audioPlayerService.eventBus = eventBus;
    }

}
