/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not
 * rebuilt). It lets the app's code run and shows no ads: nothing is ever loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is never called, unlike the SDK.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
