package com.bitmovin.player.license

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val logger: b_2 = c_2.i(DefaultLicensingService::class.java)
