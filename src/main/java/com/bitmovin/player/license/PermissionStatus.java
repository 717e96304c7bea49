/*
 * The three states a permission check reports through PermissionHandler.getStatus.
 */
package com.bitmovin.player.license;

public enum PermissionStatus {
    Pending,
    Granted,
    Denied
}
