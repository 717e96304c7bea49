package com.bitmovin.player.json;

/**
 * A single shared instance, since the private constructor blocks other construction.
 */
public final class Providers {
    public static final Providers INSTANCE = new Providers();
    private Providers() {

    }
    /**
     * Each getter forwards to a different JsonInstances accessor.
     */
    public final ws.a_2 getFirst() {
        return JsonInstances.getCafJson();
    }

    public final ws.a_2 getSecond() {
        return JsonInstances.getOfflineJson();
    }

    public final ws.a_2 getThird() {
        return JsonInstances.getOfflineContentJson();
    }

    public final ws.a_2 getFourth() {
        return JsonInstances.getPlayerEventJson();
    }
}
