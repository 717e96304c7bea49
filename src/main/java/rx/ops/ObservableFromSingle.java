/*
 * Turns a single-value source into a Flowable. Each Subscriber is wrapped in an ObserverAdapter, a
 * DeferredScalarSubscription that subscribes to the source. A success value goes to complete,
 * while errors go straight to the downstream's onError. Cancelling the adapter cancels its own
 * state and disposes the upstream Disposable.
 */
package rx.ops;

import disposables.Disposable;
import helpers.DisposableHelper;
import reactive.Flowable;
import reactive.SingleObserver;
import reactive.SingleSource;
import reactivestreams.Subscriber;
import subscriptions.DeferredScalarSubscription;

public final class ObservableFromSingle<T> extends Flowable<T> {

    final SingleSource<? extends T> source;

    public ObservableFromSingle(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(new ObserverAdapter<>(observer));
    }

    static final class ObserverAdapter<T> extends DeferredScalarSubscription<T> implements SingleObserver<T> {

        Disposable upstream;

        ObserverAdapter(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The downstream receives this adapter as its Subscription, so cancelling it also
                // reaches the source's Disposable.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            complete(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
