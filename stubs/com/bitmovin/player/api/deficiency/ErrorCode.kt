// Stand-in for the player SDK's public API (not served): a numbered error code.
package com.bitmovin.player.api.deficiency

interface ErrorCode : DeficiencyCode
