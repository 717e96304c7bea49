/*
 * Binds CoverFragment's six annotated views and routes taps on the next button, through a
 * debounced listener, to onNextButtonClicked. unbind nulls those fields and removes the listener,
 * and it throws if called twice.
 */
package nl.elletec.rng.nodes;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class CoverFragment_ViewBinding implements Unbinder {
    private CoverFragment target;

    /**
     * Only the button view is kept. It has no field on the fragment, but its listener must still
     * be removed in unbind.
     */
    private View nextButtonView;

    public CoverFragment_ViewBinding(CoverFragment target, View source) {
        this.target = target;

        target._image = Utils.findRequiredViewAsType(source, R.id.image, "field '_image'", ImageView.class);
        target._dateView = Utils.findRequiredViewAsType(source, R.id.date, "field '_dateView'", TextView.class);
        target._caption = Utils.findRequiredViewAsType(source, R.id.caption, "field '_caption'", TextView.class);
        target._copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field '_copyright'", TextView.class);
        target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
        target._fallbackWebview = Utils.findRequiredViewAsType(source, R.id.fallbackWebview, "field '_fallbackWebview'", WebView.class);
        // The description names only the method, since the button is not stored on the fragment.
        nextButtonView = Utils.findRequiredView(source, R.id.nextButton, "method 'onNextButtonClicked'");
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CoverFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so any later unbind hits the guard.
        this.target = null;

        target._image = null;
        target._dateView = null;
        target._caption = null;
        target._copyright = null;
        target._title = null;
        target._fallbackWebview = null;

        // Detaches the listener so the button can no longer reach the released fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
