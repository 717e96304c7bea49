/*
 * Shows an end-of-video overlay that names the next item and counts down toward playing it
 * automatically. setNextItem fills the title, restarts a countdown of about three seconds and
 * makes the overlay visible. Each tick goes to the subclass's setProgress, and when the countdown
 * finishes the listener's onPlayNext is posted to the view. Tapping play next or replay cancels
 * the countdown and calls the matching listener method, so auto-play happens only if a listener is
 * set before the countdown ends.
 */
package nl.elletec.rng.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rtlnieuws.R;

/**
 * Base post play overlay not depending on a specific Hilt component.
 */
public abstract class BasePostPlayOverlay extends RelativeLayout {

    @BindView(R.id.nextVideoTitle) public TextView nextVideoTitle;
    @BindView(R.id.playNextButton) public View playNextButton;
    @BindView(R.id.progress) public ProgressBar progressBar;

    /**
     * Current countdown subscriber, replaced on each setNextItem and disposed on a tap; the
     * subscriber's own callbacks read this field.
     */
    private DisposableSubscriber<Long> countdownSubscription;
    private Flowable<Long> countdownObservable;

    private PostPlayActionListener actionListener;

    /**
     * Inflates and binds during construction, so a subclass override of initView runs before that
     * subclass's own field initializers.
     */
    public BasePostPlayOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }
    
    protected void initView() {
        // Inflating with this view as parent attaches the layout's children directly to the
        // overlay before ButterKnife looks them up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.post_play_overlay, this);

        ButterKnife.bind(this);
    }

    public void setNextItem(BaseSectionItem item) {
        // A null item only hides the play button and returns before the countdown or the overlay's
        // visibility are touched.
        if (item == null) {
            playNextButton.setVisibility(GONE);
            return;
        }
        playNextButton.setVisibility(VISIBLE);
        nextVideoTitle.setText(item.getTitle());

        // Cancels any running countdown so a new item restarts from zero instead of leaving two
        // timers firing.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }

        
        // every 30ms, count to 100, after 3s
        long periodMs = 30;
        long countTo = 100;
        // Values run 0 to 99 and completion comes after 100 × 30 ms = 3000 ms.
        countdownObservable = Flowable
                .interval(periodMs, TimeUnit.MILLISECONDS)
                .take(countTo);

        countdownSubscription = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long t) {
                if (!countdownSubscription.isDisposed()) {
                    if (playNextButton != null) {
                        // Ticks arrive on the RxJava interval scheduler, not the main thread, so
                        // setProgress implementations must post UI work themselves.
                        setProgress(t);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (actionListener != null && !countdownSubscription.isDisposed()) {
                    if (playNextButton != null) {
                        // Completion also runs off the main thread, so the listener call is posted
                        // to the view's message queue.
                        playNextButton.post(this::playNext);
                    }
                }
            }

            private void playNext() {
                actionListener.onPlayNext();
            }
        };
        countdownObservable.subscribe(countdownSubscription);
        setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.playNextButton)
    @Optional
    public void onPlayClicked() {
        // Disposing stops the countdown from calling onPlayNext a second time.
        countdownSubscription.dispose();
        if (actionListener != null) {
            actionListener.onPlayNext();
        }
    }

    @OnClick(R.id.replayButton)
    public void onReplayClicked() {
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        if (actionListener != null) {
            actionListener.onReplay();
        }
    }

    /**
     * Receives each tick from 0 to 99 on the countdown thread; ticks are skipped once
     * playNextButton is null.
     */
    public abstract void setProgress(Long t);

    public void hide() {
        setVisibility(GONE);
    }

    public void setActionListener(PostPlayActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface PostPlayActionListener {
        void onPlayNext();

        void onReplay();
    }
}
