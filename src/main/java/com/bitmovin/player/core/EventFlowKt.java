package com.bitmovin.player.core;

import com.bitmovin.player.state.SourceStore;
import com.bitmovin.player.time.WindowInformation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventFlowKt {
    // Suspending: passes the window information collected from the source store to the action
    public static final Object collectEvents(SourceStore sourceStore, kotlin.jvm.functions.Function1<? super WindowInformation, kotlin.Unit> action, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each window information value that reaches the collector is handed to action
        // synchronously. emit itself always returns kotlin.Unit.INSTANCE.
        Object objCollect = kotlinx.coroutines.flow.FlowKt.take(kotlinx.coroutines.flow.FlowKt.filterNotNull(sourceStore.getWindowInformation().asFlow()), 1).collect(new FlowCollector() {
            public final Object emitWindowInformation(WindowInformation windowInformation, kotlin.coroutines.Continuation<? super kotlin.Unit> collectorContinuation) {
                action.invoke(windowInformation);
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public Object emit(Object obj, kotlin.coroutines.Continuation collectorContinuation) {
                return emitWindowInformation((WindowInformation) obj, collectorContinuation);
            }
        }, continuation);
        // Only a result equal to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed back; every other collect result becomes
        // kotlin.Unit.INSTANCE.
        return objCollect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : kotlin.Unit.INSTANCE;
    }
}
