/*
 * Shared logger for the licensing package, named after DefaultLicensingService.
 */
package com.bitmovin.player.license

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val logger: Logger = LoggerFactory.getLogger(DefaultLicensingService::class.java)
