/*
 * Callback pair for start and stop notifications, taking no arguments.
 */
package com.bitmovin.player.offline;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
