/* Stand-in for the Mintegral ad SDK, an ad service that no registry serves: it answers from a local inventory after a short delay, as a network would. */
package com.mintegral.msdk.out;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

public class MTGRewardVideoHandler {

    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** A load with no listener yet only makes the video ready. */
    public void load() {
        final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        sdk.answer(new Runnable() {
            @Override
            public void run() {
                String error = sdk.loadError(unitId);
                ready = error == null;
                if (listener == null) {
                    return;
                }
                if (ready) {
                    listener.onLoadSuccess(unitId);
                    listener.onVideoLoadSuccess(unitId);
                } else {
                    listener.onVideoLoadFail(error);
                }
            }
        });
    }

    /** Plays the ready video as the viewer treats it; the reward is rewardId, 1 of it. */
    public void show(final String rewardId) {
        final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        final boolean shown = ready;
        ready = false;
        sdk.answer(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.onShowFail("the video is not ready");
                    return;
                }
                listener.onAdShow();
                if (sdk.clicks()) {
                    listener.onVideoAdClicked(unitId);
                }
                boolean watchedToEnd = sdk.watchesToEnd();
                if (watchedToEnd) {
                    listener.onVideoComplete(unitId);
                    listener.onEndcardShow(unitId);
                }
                listener.onAdClose(watchedToEnd, rewardId, 1);
            }
        });
    }
}
