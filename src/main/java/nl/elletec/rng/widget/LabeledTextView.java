package nl.elletec.rng.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * A text view that puts a coloured label (chapeau) in front of its text, e.g. "LIVE Title", or,
 * with {@link LabelOrder#TRAILING_DATE}, a date after it. The text set through setText is kept
 * apart from the label, so either can change without the other.
 */
public class LabeledTextView extends AppCompatTextView {

    public enum LabelOrder { LEADING_LABEL, TRAILING_DATE }

    private CharSequence body;
    private CharSequence label;
    private int labelColorRes;
    private Typeface labelTypeface;
    protected CharSequence date;
    private LabelOrder order = LabelOrder.LEADING_LABEL;
    private boolean rendering;

    public LabeledTextView(Context context) {
        super(context);
    }

    public LabeledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelWithColor(CharSequence label, int colorRes) {
        this.label = label;
        this.labelColorRes = colorRes;
        render();
    }

    public void setLabel(CharSequence label, int colorRes) {
        setLabelWithColor(label, colorRes);
    }

    public void setLabel(CharSequence label) {
        this.label = label;
        render();
    }

    public void setLabelColor(int colorRes) {
        this.labelColorRes = colorRes;
        render();
    }

    public void setLabelFont(int fontRes) {
        labelTypeface = ResourcesCompat.getFont(getContext(), fontRes);
        render();
    }

    public void setOrder(LabelOrder order) {
        this.order = order;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (rendering) {
            super.setText(text, type);
            return;
        }
        body = text == null ? "" : text;
        render();
    }

    protected void render() {
        if (body == null) {
            return; // still in the super constructor
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (order == LabelOrder.LEADING_LABEL && !TextUtils.isEmpty(label)) {
            out.append(label);
            if (labelColorRes != 0) {
                out.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), labelColorRes)), 0, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            out.setSpan(labelTypeface != null ? new TypefaceSpan(labelTypeface) : new StyleSpan(Typeface.BOLD), 0, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            out.append(' ');
        }
        out.append(body);
        if (order == LabelOrder.TRAILING_DATE && !TextUtils.isEmpty(date)) {
            out.append(date);
        }
        rendering = true;
        super.setText(out, BufferType.SPANNABLE);
        rendering = false;
    }
}
