package com.bitmovin.player.download;

import android.content.Context;

import com.bitmovin.android.exoplayer2.scheduler.b_2;
import com.bitmovin.android.exoplayer2.scheduler.c_2;

/**
 * Contract for building a scheduler from a context, then scheduling a job with it.
 */
public interface SchedulerHelper {
    c_2 createScheduler(Context context, c_2.c_3 extensions);
    b_2 getJob();
    void schedule(b_2 job, Context context);
}
