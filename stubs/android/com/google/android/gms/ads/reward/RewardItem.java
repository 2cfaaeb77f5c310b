// Stand-in for Google Mobile Ads' RewardItem (not available here): a reward's kind and amount.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();
    int getAmount();
}
