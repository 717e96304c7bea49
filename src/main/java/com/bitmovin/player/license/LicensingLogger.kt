package com.bitmovin.player.license

import hw.b_2
import hw.c_2

internal val logger: b_2 = c_2.i(DefaultLicensingService::class.java)
