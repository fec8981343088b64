/*
 * Holds a recycler row whose root is a native content ad view and, once at construction, registers
 * that view's child widgets as the ad's headline, image, body, call-to-action, logo and advertiser
 * assets.
 */
package com.dravobex.oldtamilmovies.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.dravobex.oldtamilmovies.R;

public class NativeContentAdViewHolder extends RecyclerView.ViewHolder {

    public NativeContentAdViewHolder(View v) {
        super(v);

        // The cast throws ClassCastException unless the inflated row root is a
        // NativeContentAdView.
        NativeContentAdView adView = (NativeContentAdView) v;

        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
    }
}
