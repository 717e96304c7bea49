/*
 * Adds a TextView extension that sets text size by passing it to TextViewHelper.
 */
package widget

import android.widget.TextView
import textview.TextViewHelper

fun TextView.setTextSizeSp(size: Int) = TextViewHelper(this).setTextSize(size)
