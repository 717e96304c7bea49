/*
 * Defines video renderer event callbacks and a dispatcher that delivers them to one listener on a
 * given Handler's thread. A caller invokes a public dispatcher method with event data. That method
 * captures the arguments in a Runnable and posts it, and when the handler runs it, the matching
 * private method calls the listener. With no listener the handler field is null and each public
 * method returns without posting, so the event is dropped. Events from one dispatcher arrive in
 * posting order, because plain posts keep the order of the Handler's message queue.
 */
package com.bitmovin.android.exoplayer2.video;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.util.Util;

public interface y_2 {
    void onDroppedFrames(int count, long elapsed);

    /**
     * The dispatcher calls this deprecated callback just before onVideoInputFormatChanged with the
     * same Format, so a listener that implements both sees each format change twice.
     */
    @Deprecated
    void d(Format format);

    /**
     * renderTime is the SystemClock.elapsedRealtime value read when A is called, so it counts
     * milliseconds since boot and is not a playback position.
     */
    void onRenderedFirstFrame(Object output, long renderTime);

    void onVideoCodecError(Exception exception);

    void onVideoDecoderInitialized(String decoderName, long timestamp, long duration);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onVideoFrameProcessingOffset(long offset, int frameCount);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onVideoSizeChanged(VideoSize videoSize);

    /** Posts listener callbacks to the handler's thread; without a listener nothing is posted. */
    public static final class a_2 {
        /**
         * Non-null exactly when b is non-null, so the handler check in each public method also
         * proves a listener exists; that is what lets the private methods call castNonNull on b.
         */
        private final Handler a;
        private final y_2 b;

        /**
         * The handler goes through Assertions.checkNotNull only when there is a listener; with a
         * null listener the handler argument is ignored.
         */
        public a_2(Handler handler, y_2 listener) {
            this.a = listener != null ? Assertions.checkNotNull(handler) : null;
            this.b = listener;
        }

        /**
         * The private methods run only from Runnables posted by the public methods, so they
         * execute on the handler's thread and never see a null listener.
         */
        private void t(int count, long elapsed) {
            Util.castNonNull(this.b).onDroppedFrames(count, elapsed);
        }

        private void x(long offset, int frameCount) {
            Util.castNonNull(this.b).onVideoFrameProcessingOffset(offset, frameCount);
        }

        private void w(Object output, long renderTime) {
            Util.castNonNull(this.b).onRenderedFirstFrame(output, renderTime);
        }

        private void y(Exception exception) {
            Util.castNonNull(this.b).onVideoCodecError(exception);
        }

        private void q(String decoderName, long timestamp, long duration) {
            Util.castNonNull(this.b).onVideoDecoderInitialized(decoderName, timestamp, duration);
        }

        private void r(String decoderName) {
            Util.castNonNull(this.b).onVideoDecoderReleased(decoderName);
        }

        private void s(DecoderCounters decoderCounters) {
            // Counters are brought up to date twice: once by m on the caller's thread and again
            // here on the handler thread, just before the listener reads them.
            decoderCounters.ensureUpdated();
            Util.castNonNull(this.b).onVideoDisabled(decoderCounters);
        }

        private void u(DecoderCounters decoderCounters) {
            Util.castNonNull(this.b).onVideoEnabled(decoderCounters);
        }

        private void v(Format format, DecoderReuseEvaluation evaluation) {
            Util.castNonNull(this.b).d(format);
            Util.castNonNull(this.b).onVideoInputFormatChanged(format, evaluation);
        }

        private void z(VideoSize videoSize) {
            Util.castNonNull(this.b).onVideoSizeChanged(videoSize);
        }

        public void C(final Exception exception) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.y(exception);
                    }
                });
            }
        }

        /**
         * k forwards the decoder name, timestamp and duration as given; unlike A, this class adds
         * no timing of its own here.
         */
        public void k(final String decoderName, final long timestamp, final long duration) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.q(decoderName, timestamp, duration);
                    }
                });
            }
        }

        public void l(final String decoderName) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.r(decoderName);
                    }
                });
            }
        }

        public void m(final DecoderCounters decoderCounters) {
            // ensureUpdated runs before the handler check, so the counters are touched even when
            // no listener is registered.
            decoderCounters.ensureUpdated();
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.s(decoderCounters);
                    }
                });
            }
        }

        public void n(final int count, final long elapsed) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.t(count, elapsed);
                    }
                });
            }
        }

        public void o(final DecoderCounters decoderCounters) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.u(decoderCounters);
                    }
                });
            }
        }

        /**
         * offset and frameCount pass through unchanged; nothing is summed or averaged here.
         */
        public void B(final long offset, final int frameCount) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.x(offset, frameCount);
                    }
                });
            }
        }

        public void A(final Object output) {
            if (this.a != null) {
                // The time is read when A is called, not when the Runnable runs; if the handler
                // runs it 30 ms later, the listener still receives the earlier timestamp.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                this.a.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.w(output, elapsedRealtime);
                    }
                });
            }
        }

        public void p(final Format format, final DecoderReuseEvaluation evaluation) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.v(format, evaluation);
                    }
                });
            }
        }

        public void D(final VideoSize videoSize) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.z(videoSize);
                    }
                });
            }
        }
    }
}
