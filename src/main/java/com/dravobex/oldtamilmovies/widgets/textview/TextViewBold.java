/*
 * Forces bold sans-serif on a text view inflated from XML; it is set after super applies the
 * layout's attributes, so it overrides their typeface.
 */
package com.dravobex.oldtamilmovies.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in the app's bold weight. */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}
