// Stand-in for the player SDK's public API (not served): the renderer of 360 video.
package com.bitmovin.player.api.vr

interface VrRenderer
