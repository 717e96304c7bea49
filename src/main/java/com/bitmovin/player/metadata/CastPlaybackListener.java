/*
 * Declares no members of its own; its whole contract comes from Disposable.
 */
package com.bitmovin.player.metadata;

import com.bitmovin.player.core.Disposable;

public interface CastPlaybackListener extends Disposable { }
