/*
 * Abstract service-scope component type that adds the audio and messaging service injectors to
 * Hilt's service component.
 */
package nl.elletec.rng;

import nl.elletec.rng.audio.ServiceInjector;
import nl.elletec.rng.service.FcmServiceInjector;

public abstract class BaseAudioComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent,
    ServiceInjector, FcmServiceInjector {
}
