/* Stand-in for the Appodeal ad SDK's rewarded-video callbacks: the five that MainActivity overrides. */
package com.appodeal.ads;

public interface RewardedVideoCallbacks {
    void onRewardedVideoLoaded();

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoShown();

    void onRewardedVideoFinished(int amount, String currency);

    void onRewardedVideoClosed(boolean finished);
}
