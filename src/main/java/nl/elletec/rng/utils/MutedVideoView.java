package nl.elletec.rng.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that plays without sound: the player's volume is set to zero once it is prepared.
 */
public class MutedVideoView extends VideoView {

    public MutedVideoView(Context context) {
        super(context);
        setOnPreparedListener(null);
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(null);
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> {
            mp.setVolume(0f, 0f);
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
    }
}
