/*
 * A response counts as granted only when its status equals "granted" exactly, case included.
 */
package com.bitmovin.player.license

internal val LicenseCallResponse.isGranted: Boolean
    get() = "granted" == status
