/*
 * Player event bus built on the given handler, adding nothing else.
 */
package com.bitmovin.player.events

import android.os.Handler

class MainPlayerEventBus(mainHandler: Handler) : PlayerEventBus(mainHandler = mainHandler)
