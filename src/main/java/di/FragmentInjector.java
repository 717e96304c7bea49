package di;

import nl.elletec.rng.broadcast.BroadcastFragment;

/**
 * HiltBroadcastFragment casts its generated component to this type to inject the fragment.
 */
public interface FragmentInjector {
    void injectBroadcastFragment(BroadcastFragment fragment);
}
