/*
 * Contract exposing a PermissionStatus query and a request trigger, disposable once done.
 */
package com.bitmovin.player.license;

import com.bitmovin.player.core.Disposable;

public interface PermissionHandler extends Disposable {
    PermissionStatus getStatus();

    void request();
}
