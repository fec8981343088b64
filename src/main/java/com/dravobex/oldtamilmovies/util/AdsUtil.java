/*
 * Loads AdMob ads: a banner into a view the caller already holds, and a full-screen ad that shows
 * itself from its own listener once its load ends, so the caller gets nothing back to track.
 */
package com.dravobex.oldtamilmovies.util;

import android.content.Context;

import com.dravobex.oldtamilmovies.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsUtil {

    public static void loadBanner(AdView adView, Context context) {
        // A null view is skipped, so a layout without a banner can still call this.
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Shows a full-screen ad as soon as one has loaded. */
    public static void loadInterstitial(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_admob_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
