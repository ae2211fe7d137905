/* Stand-in for the Mintegral ad SDK, an ad service that no registry serves: it answers from a local inventory after a short delay, as a network would. */
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

/** Plays like the reward video, with no reward. */
public class MTGInterstitialVideoHandler {

    /**
     * The interstitial video wraps this reward-video stub, so loads, plays and callbacks follow
     * its local inventory and viewer settings. The real interstitial video loads over the network.
     */
    private final MTGRewardVideoHandler video;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.video = new MTGRewardVideoHandler(context, unitId);
    }

    public void load() {
        video.load();
    }

    public boolean isReady() {
        return video.isReady();
    }

    public void show() {
        video.show(null);
    }

    public void setInterstitialVideoListener(final InterstitialVideoListener listener) {
        video.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String unitId) {
                listener.onLoadSuccess(unitId);
            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                listener.onVideoLoadSuccess(unitId);
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                listener.onVideoLoadFail(errorMsg);
            }

            @Override
            public void onShowFail(String errorMsg) {
                listener.onShowFail(errorMsg);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                listener.onAdClose(isCompleteView);
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                listener.onVideoAdClicked(unitId);
            }

            @Override
            public void onVideoComplete(String unitId) {
                listener.onVideoComplete(unitId);
            }

            @Override
            public void onEndcardShow(String unitId) {
                listener.onEndcardShow(unitId);
            }
        });
    }
}
