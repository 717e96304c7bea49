/*
 * Singleton that exposes four kotlinx.serialization Json instances: getCafJson, getOfflineJson,
 * getOfflineContentJson and getPlayerEventJson, returned in that order by getFirst through
 * getFourth. Each getter reads from SerializationModulesKtKt on every call, and the class has no
 * fields of its own.
 */
package com.bitmovin.player.json;

public final class Providers {
    public static final Providers INSTANCE = new Providers();
    private Providers() {

    }
    public final kotlinx.serialization.json.Json getFirst() {
        return SerializationModulesKtKt.getCafJson();
    }

    public final kotlinx.serialization.json.Json getSecond() {
        return SerializationModulesKtKt.getOfflineJson();
    }

    public final kotlinx.serialization.json.Json getThird() {
        return SerializationModulesKtKt.getOfflineContentJson();
    }

    public final kotlinx.serialization.json.Json getFourth() {
        return SerializationModulesKtKt.getPlayerEventJson();
    }
}
