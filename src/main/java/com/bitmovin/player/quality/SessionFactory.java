/*
 * Supplies SourceTrackListener objects built from seven dependencies: a String, a
 * ConfigStateHolder, a TrackQualityResolver, a SubtitleTrackFactory, an AudioQualityMapper, a
 * CodecTrackSelector and a PlayerEngine. get() resolves every provider on each call and hands the
 * values to the static create, which calls the SourceTrackListener constructor. The
 * provider-taking create only wraps the providers in a new factory, so nothing is resolved until
 * get() runs.
 */
package com.bitmovin.player.quality;

import com.bitmovin.player.audio.AudioQualityMapper;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.subtitle2.SubtitleTrackFactory;
import com.bitmovin.player.trackselection.CodecTrackSelector;
import com.bitmovin.player.videoquality.TrackQualityResolver;

public final class SessionFactory implements dagger.internal.Factory<SourceTrackListener> {
    private final javax.inject.Provider<String> label;

    private final javax.inject.Provider<ConfigStateHolder> config;

    /**
     * The field names do not describe the types: qualityStore holds the TrackQualityResolver
     * provider, trackStore the SubtitleTrackFactory, cache the AudioQualityMapper and
     * eventDispatcher the CodecTrackSelector.
     */
    private final javax.inject.Provider<TrackQualityResolver> qualityStore;

    private final javax.inject.Provider<SubtitleTrackFactory> trackStore;

    private final javax.inject.Provider<AudioQualityMapper> cache;

    private final javax.inject.Provider<CodecTrackSelector> eventDispatcher;

    /**
     * Resolved again on every get(); whether successive listeners share one engine depends on how
     * the PlayerEngine provider is bound.
     */
    private final javax.inject.Provider<PlayerEngine> engine;

    public SessionFactory(javax.inject.Provider<String> label, javax.inject.Provider<ConfigStateHolder> config,
                          javax.inject.Provider<TrackQualityResolver> qualityStore,
                          javax.inject.Provider<SubtitleTrackFactory> trackStore,
                          javax.inject.Provider<AudioQualityMapper> cache,
                          javax.inject.Provider<CodecTrackSelector> eventDispatcher,
                          javax.inject.Provider<PlayerEngine> engine) {
        this.label = label;
        this.config = config;
        this.qualityStore = qualityStore;
        this.trackStore = trackStore;
        this.cache = cache;
        this.eventDispatcher = eventDispatcher;
        this.engine = engine;
    }

    @Override
    public SourceTrackListener get() {
        // Arguments go in constructor order; swapping two of the same type would still compile, so
        // keep this order aligned with the create signature.
        return create(label.get(), config.get(), qualityStore.get(), trackStore.get(), cache.get(), eventDispatcher.get(), engine.get());
    }

    public static SessionFactory create(javax.inject.Provider<String> label,
                                        javax.inject.Provider<ConfigStateHolder> config,
                                        javax.inject.Provider<TrackQualityResolver> qualityStore,
                                        javax.inject.Provider<SubtitleTrackFactory> trackStore,
                                        javax.inject.Provider<AudioQualityMapper> cache,
                                        javax.inject.Provider<CodecTrackSelector> eventDispatcher,
                                        javax.inject.Provider<PlayerEngine> engine) {
        return new SessionFactory(label, config, qualityStore, trackStore, cache, eventDispatcher, engine);
    }

    /**
     * Direct construction path with no providers; each call returns a new listener.
     */
    public static SourceTrackListener create(String label, ConfigStateHolder config,
                                             TrackQualityResolver qualityStore,
                                             SubtitleTrackFactory trackStore,
                                             AudioQualityMapper cache, CodecTrackSelector eventDispatcher,
                                             PlayerEngine engine) {
        return new SourceTrackListener(label, config, qualityStore, trackStore, cache, eventDispatcher, engine);
    }
}
