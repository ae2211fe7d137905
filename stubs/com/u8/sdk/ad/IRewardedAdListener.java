/* Stand-in for the host framework that loads the plug-in (no registry serves it): only what the plug-in and its example use. */
package com.u8.sdk.ad;

public interface IRewardedAdListener {
    void onLoaded(RewardedVideoAd ad);

    void onShow();

    void onFailed(int code, String msg);

    void onClicked();

    void onClosed();

    void onReward(String itemName, int itemNum);
}
