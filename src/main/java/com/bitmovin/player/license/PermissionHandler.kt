package com.bitmovin.player.license

import com.bitmovin.player.core.Disposable

interface PermissionHandler : Disposable {
    /**
     * Returns one of Pending, Granted or Denied.
     */
    val status: PermissionStatus

    fun request()
}
