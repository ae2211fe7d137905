package com.u8.sdk.ad.mintegral;

import android.view.Gravity;

import org.junit.Test;

/**
 * The host's part, as the game's framework plays it: start the SDK, create the adapter on the
 * game's activity, show a banner at the bottom and a reward video, and print each callback.
 * Run with: mvn -q test -Dtest=HostExample
 */
public class HostExample extends HostTestBase {

    @Test
    public void run() throws Exception {
        // Every unit is filled so each call has an ad. Nothing is asserted; the callbacks are only
        // printed.
        startHost(params(), SPLASH, BANNER, POPUP_NORMAL, POPUP_VIDEO, REWARD_VIDEO, NATIVE);
        MTGAd ad = new MTGAd(activity);
        ad.showBannerAd(Gravity.BOTTOM, new Recorder("banner"));
        ad.showRewardVideoAd("gold", 10, new Recorder("reward video"));
        // One second leaves time for the 100 ms SDK answers and the reward show.
        idle(1000);
    }
}
