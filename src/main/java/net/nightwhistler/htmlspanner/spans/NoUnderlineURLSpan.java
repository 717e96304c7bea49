/*
 * A link span drawn without fake bold or underline, whose clicks go to Utils.handleLink with the
 * view's context and URL. It sets no colour, so the link keeps the paint's current colour.
 */
package net.nightwhistler.htmlspanner.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import nl.elletec.rng.utils.Utils;

public class NoUnderlineURLSpan extends URLSpan {

    public NoUnderlineURLSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(false);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Utils.handleLink(widget.getContext(), getURL());
    }
}
