/*
 * Puts banner ads into the AdView it is given and shows or hides the container adll according to
 * how each load ends. initAd sets the unit id and the listener, so it must run before loadBanner;
 * each loadBanner call sends a new empty request.
 */
package com.mivonia.telugukeyboard.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The banner above the keys. Its container adll shows once a banner has loaded and hides when
 * none could be.
 */
public class bannerAds {
    private final AdView adView;
    private final String id;
    private final View adll;

    public bannerAds(Context context, AdView adView, String id, View adll) {
        this.adView = adView;
        this.id = id;
        this.adll = adll;
    }

    public void initAd() {
        adView.setAdUnitId(id);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hides adll even if an earlier banner had shown it.
                adll.setVisibility(View.GONE);
            }
        });
    }

    public void loadBanner() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
