// Stand-in for the player SDK's public API (not served): a numbered warning code.
package com.bitmovin.player.api.deficiency

interface WarningCode : DeficiencyCode
