package com.mivonia.telugukeyboard.ads;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * The full-screen ads that MActivity shows before settings and help, and whether each is loaded.
 */
public class AdUtils {
    public static InterstitialAd adi;
    public static RewardedVideoAd adr;
    public static boolean adiflag;
    public static boolean adrflag;
}
