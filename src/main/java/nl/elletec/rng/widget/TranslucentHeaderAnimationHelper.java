package nl.elletec.rng.widget;

import android.app.Activity;
import android.view.Menu;
import android.view.View;

import nl.elletec.rng.R;

/**
 * Switches the detail screen between its translucent header (over the top of an article) and its
 * solid toolbar: the solid one shows once the list has scrolled past the header's height, or
 * always while it is forced.
 */
public class TranslucentHeaderAnimationHelper {
    private final View solidToolbar;
    private final View translucentToolbar;
    private boolean forceSolid = false;
    private boolean solidShown = false;

    public TranslucentHeaderAnimationHelper(Activity activity) {
        solidToolbar = activity.findViewById(R.id.toolbarLayout);
        translucentToolbar = activity.findViewById(R.id.toolbarLayoutTranslucent);
        show(false);
    }

    /** Keeps the solid toolbar up (true) or lets the scroll offset decide again (false). */
    public void forceSolidToolbar(boolean force) {
        forceSolid = force;
        show(solidShown);
    }

    /** A list scrolled by dy to the total offset scrollY. */
    public void onListScrolled(int dy, int scrollY) {
        int headerHeight = translucentToolbar != null ? translucentToolbar.getHeight() : 0;
        show(scrollY > headerHeight);
    }

    /** The menu stays as it is; both toolbars use the same items. */
    public void onPrepareOptionsMenu(Menu menu) {
    }

    private void show(boolean solid) {
        solidShown = solid;
        boolean showSolid = solid || forceSolid;
        if (solidToolbar != null) {
            solidToolbar.setVisibility(showSolid ? View.VISIBLE : View.INVISIBLE);
        }
        if (translucentToolbar != null) {
            translucentToolbar.setVisibility(showSolid ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
