/*
 * Holds the module-internal SLF4J logger that PlaylistController writes its failures to.
 */
package com.bitmovin.player.core

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val logger: Logger = LoggerFactory.getLogger(PlaylistController::class.java)
