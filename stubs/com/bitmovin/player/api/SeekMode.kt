// Stand-in for the player SDK's public API (not served): how exactly a seek lands.
package com.bitmovin.player.api

enum class SeekMode { Exact, ClosestSync, PreviousSync, NextSync }
