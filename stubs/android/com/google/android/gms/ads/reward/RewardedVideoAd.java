// Stand-in for Google Mobile Ads' RewardedVideoAd (not available here): never loads and calls no listener.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { }

    public void loadAd(String adUnitId, AdRequest request) { }

    public boolean isLoaded() { return false; }

    public void show() { }
}
