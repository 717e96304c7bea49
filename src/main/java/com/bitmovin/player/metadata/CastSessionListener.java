/*
 * Adds no members to Disposable; implementors need only what Disposable requires.
 */
package com.bitmovin.player.metadata;

import com.bitmovin.player.core.Disposable;

public interface CastSessionListener extends Disposable { }
