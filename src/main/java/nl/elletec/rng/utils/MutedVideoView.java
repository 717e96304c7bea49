package nl.elletec.rng.utils;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView for the splash's intro video: it plays without sound and does not take the audio
 * focus, so music that is playing keeps going.
 */
public class MutedVideoView extends VideoView {
    public MutedVideoView(Context context) {
        super(context);
        init();
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MutedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }
}
