// Stand-in for the ads SDK, which no registry serves here: see AdView.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdClosed();
}
