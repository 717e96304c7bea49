package nl.elletec.rng;

import nl.elletec.rng.audio.ServiceInjector;
import nl.elletec.rng.service.FcmServiceInjector;

/**
 * Abstract grouping type that adds the audio service and FCM service injector interfaces.
 */
public abstract class BaseAudioComponent implements wp.d_2, dq.a_2,
    ServiceInjector, FcmServiceInjector {
}
