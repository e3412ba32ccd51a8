/*
 * Creates one interstitial for the given unit id and keeps it loaded, publishing it through
 * AdUtils.adi and AdUtils.adiflag. initAd must be called once to set the listener and start the
 * first load.
 */
package com.mivonia.telugukeyboard.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps an interstitial ad loaded in AdUtils.adi, and loads the next once it has been shown.
 */
public class interstitialAds {
    private final InterstitialAd ad;

    public interstitialAds(Context context, String id) {
        ad = new InterstitialAd(context);
        ad.setAdUnitId(id);
    }

    public void initAd() {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdUtils.adi = ad;
                AdUtils.adiflag = true;
            }

            @Override
            public void onAdClosed() {
                // Cleared before reloading, so adiflag stays false until the next ad reports
                // itself loaded.
                AdUtils.adiflag = false;
                ad.loadAd(new AdRequest.Builder().build());
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }
}
