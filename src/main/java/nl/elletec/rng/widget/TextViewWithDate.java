package nl.elletec.rng.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A labeled text view that can show a date after its text (order TRAILING_DATE).
 */
public class TextViewWithDate extends LabeledTextView {

    public TextViewWithDate(Context context) {
        super(context);
    }

    public TextViewWithDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(CharSequence date) {
        this.date = date;
        render();
    }
}
