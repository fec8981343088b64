/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not
 * rebuilt). It lets the app's code run and shows no ads: nothing is ever loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    /**
     * A new instance on every call, where the SDK hands out one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
