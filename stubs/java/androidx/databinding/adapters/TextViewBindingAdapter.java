/*
 * Stand-in for the data-binding adapters' TextViewBindingAdapter (databinding-adapters is served by
 * no registry here). Only setText, which the bindings call.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows it, so a rebind does not disturb the view. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
