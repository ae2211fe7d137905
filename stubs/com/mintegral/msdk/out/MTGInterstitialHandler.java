/* Stand-in for the Mintegral ad SDK, an ad service that no registry serves: it answers from a local inventory after a short delay, as a network would. */
package com.mintegral.msdk.out;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

import java.util.Map;

public class MTGInterstitialHandler {

    private final String unitId;
    private InterstitialListener listener;
    private boolean ready;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        this.unitId = (String) properties.get("unit_id");
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The answer comes from the local inventory after a fixed delay, unlike the real SDK, which
     * requests the ad over the network.
     */
    public void preload() {
        final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        sdk.answer(new Runnable() {
            @Override
            public void run() {
                String error = sdk.loadError(unitId);
                ready = error == null;
                if (ready) {
                    listener.onInterstitialLoadSuccess();
                } else {
                    listener.onInterstitialLoadFail(error);
                }
            }
        });
    }

    /**
     * Nothing is drawn in this stub. It only reports success, an optional click and a close,
     * whereas the real handler displays a full-screen ad.
     */
    public void show() {
        final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        final boolean shown = ready;
        ready = false;
        sdk.answer(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.onInterstitialShowFail("the interstitial ad is not ready");
                    return;
                }
                listener.onInterstitialShowSuccess();
                if (sdk.clicks()) {
                    listener.onInterstitialAdClick();
                }
                listener.onInterstitialClosed();
            }
        });
    }
}
