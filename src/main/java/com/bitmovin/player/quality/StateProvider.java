/*
 * Supplies CaptionLabelProvider objects with no dependencies: getInstance returns one shared
 * factory from the nested holder class. Every get() or create() call builds a new
 * CaptionLabelProvider.
 */
package com.bitmovin.player.quality;

public final class StateProvider implements dagger.internal.Factory<CaptionLabelProvider> {
    public static StateProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static CaptionLabelProvider create() {
        return new CaptionLabelProvider();
    }

    @Override
    public CaptionLabelProvider get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final StateProvider instance = new StateProvider();
    }
}
