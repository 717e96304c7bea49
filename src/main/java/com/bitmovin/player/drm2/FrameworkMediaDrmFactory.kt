/*
 * Supplies the media DRM instance for a scheme UUID. It creates a framework-backed instance. When
 * the config is a WidevineConfig with a preferred security level, it tries to set that level. If
 * creation throws UnsupportedDrmException, a dummy instance is returned so callers still receive
 * an ExoMediaDrm.
 */
package com.bitmovin.player.drm2

import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.factory2.SourceErrorListener
import com.google.android.exoplayer2.util.Log
import java.util.UUID

internal class FrameworkMediaDrmFactory(
    private val deficiencyService: SourceErrorListener,
    private val drmConfig: DrmConfig
) : ExoMediaDrm.Provider {
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        try {
            val frameworkMediaDrm = FrameworkMediaDrm.newInstance(uuid)

            (drmConfig as? WidevineConfig)?.preferredSecurityLevel?.let { securityLevel ->
                try {
                    frameworkMediaDrm.setPropertyString("securityLevel", securityLevel)
                } catch (exception: Exception) {
                    // The instance is still returned; a failure to set the level only produces a
                    // warning carrying the requested level.
                    deficiencyService.reportWarning(SourceWarningCode.DrmSecurityLevelEnforcementFailed, securityLevel)
                }
            }

            return frameworkMediaDrm
        } catch (exception: UnsupportedDrmException) {
            t_2.c("Player", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        }

        return DummyExoMediaDrm()
    }
}
