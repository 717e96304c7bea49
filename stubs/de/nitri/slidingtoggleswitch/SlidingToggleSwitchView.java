// Stand-in for de.nitri SlidingToggleSwitch (not served): an on/off switch that reports each change to one listener.
package de.nitri.slidingtoggleswitch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SlidingToggleSwitchView extends SwitchCompat {
    public interface OnToggleListener {
        void onToggle(boolean state);
    }

    private OnToggleListener listener;

    public SlidingToggleSwitchView(Context context) {
        this(context, null);
    }

    public SlidingToggleSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onToggle(checked);
            }
        });
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }
}
