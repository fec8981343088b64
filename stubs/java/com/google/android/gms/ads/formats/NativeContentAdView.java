/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not
 * rebuilt). It lets the app's code run and shows no ads: nothing is ever loaded.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters ignore their view, where the SDK registers each view for clicks.
     */
    public void setHeadlineView(View view) {
    }

    public void setImageView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setLogoView(View view) {
    }

    public void setAdvertiserView(View view) {
    }
}
