/*
 * Serves as one listener for every ad kind. Each callback prints the recorder's name with the
 * event and appends a short label to events, which tests compare in order. A failure keeps only
 * its code. A rewarded or native load also keeps the delivered object, so a test can show or bind
 * it later.
 */
package com.u8.sdk.ad.mintegral;

import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

/** The host's listener for every kind of ad: prints each callback as it arrives and keeps it. */
public class Recorder implements IRewardVideoAdListener, IRewardedAdListener, INativeAdListener {

    /**
     * Package-private so tests can read it directly. A label such as "onReward 1 10" holds the
     * item name and count exactly as passed.
     */
    final List<String> events = new ArrayList<>();
    private final String name;
    RewardedVideoAd rewardedAd;
    NativeAdData nativeAd;

    public Recorder(String name) {
        this.name = name;
    }

    private void record(String event) {
        System.out.println(name + ": " + event);
        events.add(event);
    }

    @Override
    public void onLoaded() {
        record("onLoaded");
    }

    /**
     * Records the same label as the plain onLoaded, so events alone cannot tell the two apart.
     * Only rewardedAd shows which one arrived.
     */
    @Override
    public void onLoaded(RewardedVideoAd ad) {
        rewardedAd = ad;
        record("onLoaded");
    }

    @Override
    public void onNativeAdLoaded(NativeAdData data) {
        nativeAd = data;
        record("onNativeAdLoaded " + data.getTitle());
    }

    @Override
    public void onShow() {
        record("onShow");
    }

    @Override
    public void onFailed(int code, String msg) {
        record("onFailed " + code);
    }

    @Override
    public void onClicked() {
        record("onClicked");
    }

    @Override
    public void onClosed() {
        record("onClosed");
    }

    @Override
    public void onSkip() {
        record("onSkip");
    }

    @Override
    public void onReward(String itemName, int itemNum) {
        record("onReward " + itemName + " " + itemNum);
    }
}
