/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not
 * rebuilt). It lets the app's code run and shows no ads: nothing is ever loaded.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public void loadAd(String adUnitId, AdRequest request) {
    }

    /**
     * Always false here, where the SDK reports true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
