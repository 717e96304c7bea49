/*
 * Dagger factory that merges three Scheduler<MetadataHolder> instances into one
 * PlaybackController<MetadataHolder> through SchedulerModule.INSTANCE.providePlaybackController.
 * get() resolves the three providers in constructor order and hands them to the static combine,
 * and nothing is cached.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.metadata.MetadataHolder;
import com.bitmovin.player.util.PlaybackController;
import com.bitmovin.player.util.Scheduler;

public final class MergedSourceFactory implements dagger.internal.Factory<PlaybackController<MetadataHolder>> {

    private final javax.inject.Provider<Scheduler<MetadataHolder>> firstSchedulerProvider;

    private final javax.inject.Provider<Scheduler<MetadataHolder>> secondSchedulerProvider;

    private final javax.inject.Provider<Scheduler<MetadataHolder>> thirdSchedulerProvider;

    /**
     * All three providers have the same type, so the compiler cannot catch a swap. Only their
     * position in the constructor decides which slot of the module call each one fills.
     */
    public MergedSourceFactory(javax.inject.Provider<Scheduler<MetadataHolder>> firstSchedulerProvider, javax.inject.Provider<Scheduler<MetadataHolder>> secondSchedulerProvider, javax.inject.Provider<Scheduler<MetadataHolder>> thirdSchedulerProvider) {
        this.firstSchedulerProvider = firstSchedulerProvider;
        this.secondSchedulerProvider = secondSchedulerProvider;
        this.thirdSchedulerProvider = thirdSchedulerProvider;
    }

    public static MergedSourceFactory create(javax.inject.Provider<Scheduler<MetadataHolder>> firstSchedulerProvider, javax.inject.Provider<Scheduler<MetadataHolder>> secondSchedulerProvider, javax.inject.Provider<Scheduler<MetadataHolder>> thirdSchedulerProvider) {
        return new MergedSourceFactory(firstSchedulerProvider, secondSchedulerProvider, thirdSchedulerProvider);
    }

    public static PlaybackController<MetadataHolder> combine(Scheduler<MetadataHolder> scheduler, Scheduler<MetadataHolder> scheduler2, Scheduler<MetadataHolder> scheduler3) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.providePlaybackController(scheduler, scheduler2, scheduler3));
    }

    @Override
    public PlaybackController<MetadataHolder> get() {
        return combine(this.firstSchedulerProvider.get(), this.secondSchedulerProvider.get(), this.thirdSchedulerProvider.get());
    }
}
