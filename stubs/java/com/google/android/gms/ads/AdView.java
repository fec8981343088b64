/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not
 * rebuilt). It lets the app's code run and shows no ads: nothing is ever loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, where the SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
