/*
 * Creates one rewarded video ad for the given unit id, acts as its listener and keeps it loaded,
 * publishing it through AdUtils.adr and AdUtils.adrflag. initAd registers this object and starts
 * the first load.
 */
package com.mivonia.telugukeyboard.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Keeps a rewarded ad loaded in AdUtils.adr, and loads the next once it has been shown.
 */
public class rewardedAds implements RewardedVideoAdListener {
    private final RewardedVideoAd ad;
    private final String id;

    public rewardedAds(Context context, String id) {
        ad = new RewardedVideoAd(context);
        this.id = id;
    }

    public void initAd() {
        ad.setRewardedVideoAdListener(this);
        ad.loadAd(id, new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AdUtils.adr = ad;
        AdUtils.adrflag = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Cleared first, so adrflag is false until the reload reports itself loaded.
        AdUtils.adrflag = false;
        ad.loadAd(id, new AdRequest.Builder().build());
    }
}
