/*
 * A clickable link span drawn in the paint's link colour, fake-bold and without underline. Clicks
 * go to Utils.handleLink with the view's context and the span's URL instead of URLSpan's own
 * handling.
 */
package net.nightwhistler.htmlspanner.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import nl.elletec.rng.utils.Utils;

public class BoldNoUnderlineURLSpan extends URLSpan {

    public BoldNoUnderlineURLSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setFakeBoldText(true);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Utils.handleLink(widget.getContext(), getURL());
    }
}
