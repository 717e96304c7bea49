/*
 * Builds a new ComponentFactory on every call to create.
 */
package com.bitmovin.player.util;

public final class SchedulerFactory {

    public static final ComponentFactory create() {
        return new ComponentFactory();
    }
}
