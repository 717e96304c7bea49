/*
 * Pairs a BreakingMessage with a flag that says whether its link should be opened. Both values are
 * final and fixed at construction.
 */
package nl.elletec.rng.events;

import nl.elletec.rng.data.entity.BreakingMessage;

public class BreakingNewsEvent {
    private final BreakingMessage _breakingMessage;
    private final boolean _openLink;

    public BreakingNewsEvent(final BreakingMessage bm, final boolean ol) {
        _breakingMessage = bm;
        _openLink = ol;
    }

    public BreakingMessage getBreakingMessage() {
        return _breakingMessage;
    }

    /**
     * Returns the ol constructor flag unchanged.
     */
    public boolean shouldOpenLink() {
        return _openLink;
    }

}
