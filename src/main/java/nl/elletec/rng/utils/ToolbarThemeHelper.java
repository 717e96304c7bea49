package nl.elletec.rng.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rtlnieuws.R;

/**
 * Gives the screen's toolbar (toolbarLayout) the background of the current colour mode, when made
 * and again on each theme change.
 */
public class ToolbarThemeHelper {
    private final Activity activity;
    private final View toolbarLayout;

    public ToolbarThemeHelper(Activity activity) {
        this.activity = activity;
        this.toolbarLayout = activity.findViewById(R.id.toolbarLayout);
        onThemeChanged();
    }

    public void onThemeChanged() {
        if (toolbarLayout != null) {
            toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity,
                    ColorModeManager.getColorModeStyle().getSectionBackgroundColor()));
        }
    }
}
