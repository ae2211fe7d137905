package com.u8.sdk.ad.mintegral;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class VideoAdTest extends HostTestBase {

    @Test
    public void eachRewardCallReportsItsOwnItemToItsOwnListener() throws Exception {
        startHost(params(), REWARD_VIDEO);
        MTGAd ad = new MTGAd(activity);
        idle(500);
        Recorder first = new Recorder("first");
        Recorder second = new Recorder("second");

        ad.showRewardVideoAd("gold", 10, first);
        idle(500);
        ad.showRewardVideoAd("gem", 5, second);
        idle(500);

        assertEquals(Arrays.asList("onShow", "onReward 1 10", "onLoaded"), first.events);
        assertEquals(Arrays.asList("onShow", "onReward 1 5", "onLoaded"), second.events);
    }

    @Test
    public void eachPopupVideoCallReportsToItsOwnListener() throws Exception {
        startHost(params(), POPUP_VIDEO);
        MTGAd ad = new MTGAd(activity);
        idle(500);
        Recorder first = new Recorder("first");
        Recorder second = new Recorder("second");

        ad.showPopupAd(first);
        idle(500);
        ad.showVideoAd(second);
        idle(500);

        assertEquals(Arrays.asList("onShow", "onClosed"), first.events);
        assertEquals(Arrays.asList("onShow", "onClosed"), second.events);
    }
}
