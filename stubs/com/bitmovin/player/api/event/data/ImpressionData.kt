// Stand-in for the player SDK's public API (not served): the data of a player impression.
package com.bitmovin.player.api.event.data

data class ImpressionData(val version: String?, val domain: String?, val key: String?, val platform: String?)
