package com.bitmovin.player.core;

import com.bitmovin.player.state.SourceStore;
import com.bitmovin.player.time.WindowInformation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventFlowKt {
    // Suspending: passes the window information collected from the source store to the action
    public static final Object collectEvents(SourceStore sourceStore, cs.l_2<? super WindowInformation, rr.i0_2> action, vr.d_2<? super rr.i0_2> continuation) {
        // Each window information value that reaches the collector is handed to action
        // synchronously. emit itself always returns rr.i0_2.a.
        Object objCollect = kotlinx.coroutines.flow.f_2.Q(kotlinx.coroutines.flow.f_2.u(sourceStore.getWindowInformation().getFlow()), 1).collect(new FlowCollector() {
            public final Object emitWindowInformation(WindowInformation windowInformation, vr.d_2<? super rr.i0_2> collectorContinuation) {
                action.invoke(windowInformation);
                return rr.i0_2.a;
            }

            @Override
            public Object emit(Object obj, vr.d_2 collectorContinuation) {
                return emitWindowInformation((WindowInformation) obj, collectorContinuation);
            }
        }, continuation);
        // Only a result equal to wr.b_2.c() is passed back; every other collect result becomes
        // rr.i0_2.a.
        return objCollect == wr.b_2.c() ? objCollect : rr.i0_2.a;
    }
}
