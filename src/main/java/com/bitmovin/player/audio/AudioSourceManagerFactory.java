/*
 * Dagger factory that builds a new AudioTrackQualityMapper on every get. It resolves five
 * dependencies, including a plain String and a MediaSourceMapper, from providers at call time and
 * forwards them in a fixed order to the static create. Because every get re-reads the providers,
 * changes to any binding show up in the next mapper built. The provider-based create builds the
 * factory, and the instance-based create skips providers entirely.
 */
package com.bitmovin.player.audio;

import com.bitmovin.player.audio2.AudioQualityMapper;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.factory2.SourceErrorListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioSourceManagerFactory implements Factory<AudioTrackQualityMapper> {
    /**
     * Supplies a bare String; the graph must bind exactly which String is meant, since the type
     * alone does not tell them apart.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<SourceRegistry> trackProvider;
    private final Provider<AudioQualityMapper> configProvider;
    private final Provider<SourceErrorListener> eventEmitterProvider;
    /**
     * Supplies the MediaSourceMapper passed through as the mapper's last constructor argument.
     */
    private final Provider<MediaSourceMapper> mapperProvider;

    public AudioSourceManagerFactory(Provider<String> sourceId, Provider<SourceRegistry> track, Provider<AudioQualityMapper> config, Provider<SourceErrorListener> eventEmitter, Provider<MediaSourceMapper> mapper) {
        this.sourceIdProvider = sourceId;
        this.trackProvider = track;
        this.configProvider = config;
        this.eventEmitterProvider = eventEmitter;
        this.mapperProvider = mapper;
    }

    @Override
    public AudioTrackQualityMapper get() {
        String str = this.sourceIdProvider.get();
        SourceRegistry sourceRegistry = this.trackProvider.get();
        AudioQualityMapper audioQualityMapper = this.configProvider.get();
        SourceErrorListener sourceErrorListener = this.eventEmitterProvider.get();
        MediaSourceMapper mediaSourceMapper = this.mapperProvider.get();
        // The two String-free arguments share no type with each other, but the String comes first;
        // keep this order in step with the AudioTrackQualityMapper constructor.
        return create(str, sourceRegistry, audioQualityMapper, sourceErrorListener, mediaSourceMapper);
    }

    public static AudioSourceManagerFactory create(Provider<String> sourceId, Provider<SourceRegistry> track, Provider<AudioQualityMapper> config, Provider<SourceErrorListener> eventEmitter, Provider<MediaSourceMapper> mapper) {
        return new AudioSourceManagerFactory(sourceId, track, config, eventEmitter, mapper);
    }

    /**
     * Builds the mapper directly from resolved instances, without the provider indirection.
     */
    public static AudioTrackQualityMapper create(String sourceId, SourceRegistry track, AudioQualityMapper config, SourceErrorListener eventEmitter, MediaSourceMapper mapper) {
        return new AudioTrackQualityMapper(sourceId, track, config, eventEmitter, mapper);
    }
}
