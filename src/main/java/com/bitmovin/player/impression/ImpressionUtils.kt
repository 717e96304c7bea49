/*
 * Holds the logger shared by the impression service and formats the configured host and port.
 */
package com.bitmovin.player.impression

import com.bitmovin.player.core.ConfigService
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val logger: b_2 = c_2.i(DefaultImpressionService::class.java)

internal fun getHostAndPort(configService: ConfigService): String {
    // Adds ":port" only when port is non-null: host a with port 8080 gives a:8080, and a null port
    // gives a.
    return "${configService.host}${configService.port.let { if (it == null) "" else ":$it" }}"
}
