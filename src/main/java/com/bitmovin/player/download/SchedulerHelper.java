/*
 * Declares three operations: creating a c_2 from a Context and a c_2.c_3, returning a b_2, and
 * scheduling a b_2 with a Context.
 */
package com.bitmovin.player.download;

import android.content.Context;

import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public interface SchedulerHelper {
    c_2 createScheduler(Context context, c_2.c_3 extensions);
    b_2 getJob();
    void schedule(b_2 job, Context context);
}
