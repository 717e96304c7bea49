/*
 * Turns a single-value source into an Observable. Each subscriber is wrapped in a
 * SubscriberAdapter, which subscribes to the source. A success value reaches the observer through
 * complete and an error through error, both inherited from DeferredScalarDisposable. Disposing the
 * adapter also disposes the upstream Disposable.
 */
package rx.ops;

import disposables.Disposable;
import helpers.DisposableHelper;
import observers.DeferredScalarDisposable;
import reactive.Observable;
import reactive.Observer;
import reactive.SingleObserver;
import reactive.SingleSource;

public final class FlowableFromSingle<T> extends Observable<T> {

    final SingleSource<? extends T> source;

    public FlowableFromSingle(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(create(s));
    }

    /**
     * A public factory, so other code can build the same adapter around an Observer without going
     * through subscribeActual.
     */
    public static <T> SingleObserver<T> create(Observer<? super T> s) {
        return new SubscriberAdapter<>(s);
    }

    static final class SubscriberAdapter<T> extends DeferredScalarDisposable<T> implements SingleObserver<T> {

        Disposable upstream;

        SubscriberAdapter(Observer<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when validate accepts d does the adapter keep it and pass itself downstream.
            // The observer's handle is therefore this adapter, whose dispose also reaches
            // upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            complete(t);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }
    }
}
