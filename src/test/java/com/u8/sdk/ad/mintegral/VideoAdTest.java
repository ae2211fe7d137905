/*
 * Checks popup and reward videos through MTGAd against the inventory SDK, whose setViewer decides
 * whether the next full-screen ads are clicked and watched to the end. The cases are popup type 1
 * using the plain interstitial, each call reporting only to its own listener, a reward asked for
 * while loading or after a failed preload, a load followed by a later show, early closes, and no
 * fill.
 */
package com.u8.sdk.ad.mintegral;

import static org.junit.Assert.assertEquals;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import org.junit.Test;

import java.util.Arrays;
import java.util.Properties;

public class VideoAdTest extends HostTestBase {

    @Test
    public void popupTypeOneShowsThePlainInterstitial() throws Exception {
        Properties params = params();
        // Set before startHost so that U8SDK is initialised with the overriding value.
        params.setProperty("MTG_AD_POPUP_TYPE", "1");
        startHost(params, POPUP_NORMAL);
        // With clicks on, the plain interstitial should report a click between show and close.
        MIntegralSDKFactory.getMIntegralSDK().setViewer(true, true);
        Recorder listener = new Recorder("popup");

        new MTGAd(activity).showPopupAd(listener);
        idle(500);

        assertEquals(Arrays.asList("onLoaded", "onShow", "onClicked", "onClosed"), listener.events);
    }

    @Test
    public void eachPopupVideoCallReportsToItsOwnListener() throws Exception {
        startHost(params(), POPUP_VIDEO);
        MTGAd ad = new MTGAd(activity);
        // Idling after creating MTGAd lets any start-up load answer first, so no onLoaded is
        // expected on the new listeners before their shows.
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

    @Test
    public void rewardAskedForWhileLoadingPlaysWhenTheLoadCompletes() throws Exception {
        startHost(params(), REWARD_VIDEO);
        Recorder listener = new Recorder("reward");

        // With no idle after construction, this request arrives while the unit is still loading.
        // The trailing onLoaded expected afterwards follows the reward.
        new MTGAd(activity).showRewardVideoAd("gold", 10, listener);
        idle(500);

        assertEquals(Arrays.asList("onLoaded", "onShow", "onReward 1 10", "onLoaded"), listener.events);
    }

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
    public void rewardAskedForAfterAFailedPreloadLoadsAgainAndPlays() throws Exception {
        startHost(params());
        MTGAd ad = new MTGAd(activity);
        idle(500);
        // The unit is filled only after the start-up load has already failed for lack of fill, so
        // the show has to cause a new load. The longer idle gives that load time to answer.
        MIntegralSDKFactory.getMIntegralSDK().addCampaign(REWARD_VIDEO, new Campaign("Title", "Desc", null, null, "Play"));
        Recorder listener = new Recorder("reward");

        ad.showRewardVideoAd("gold", 10, listener);
        idle(3500);

        assertEquals(Arrays.asList("onLoaded", "onShow", "onReward 1 10", "onLoaded"), listener.events);
    }

    @Test
    public void rewardLoadedWhileAShowPlaysLeavesTheShowItsListener() throws Exception {
        startHost(params(), REWARD_VIDEO);
        MTGAd ad = new MTGAd(activity);
        idle(500);
        Recorder shown = new Recorder("shown");
        Recorder loaded = new Recorder("loaded");

        ad.showRewardVideoAd("gold", 10, shown);
        // A load asked for while the show is still pending must not take over the show's listener.
        // It gets only its own onLoaded.
        ad.loadRewardVideoAd("gem", 3, loaded);
        idle(500);

        assertEquals(Arrays.asList("onShow", "onReward 1 10", "onLoaded"), shown.events);
        assertEquals(Arrays.asList("onLoaded"), loaded.events);
    }

    @Test
    public void loadedRewardVideoPlaysWhenTheGameShowsIt() throws Exception {
        startHost(params(), REWARD_VIDEO);
        MTGAd ad = new MTGAd(activity);
        idle(500);
        Recorder listener = new Recorder("rewarded");

        ad.loadRewardVideoAd("gem", 3, listener);
        idle(500);
        // The game shows the RewardedVideoAd that Recorder kept from the load, after the load was
        // reported.
        listener.rewardedAd.show(activity);
        idle(500);

        assertEquals(Arrays.asList("onLoaded", "onShow", "onReward 1 3"), listener.events);
    }

    @Test
    public void videosClosedBeforeTheirEndSkipAndGiveNoReward() throws Exception {
        startHost(params(), POPUP_VIDEO, REWARD_VIDEO);
        // The viewer closes early and clicks. The popup should report a skip instead of a close,
        // and the reward video should give no onReward.
        MIntegralSDKFactory.getMIntegralSDK().setViewer(false, true);
        MTGAd ad = new MTGAd(activity);
        idle(500);
        Recorder popup = new Recorder("popup");
        Recorder reward = new Recorder("reward");

        ad.showPopupAd(popup);
        ad.showRewardVideoAd("gold", 10, reward);
        idle(500);

        assertEquals(Arrays.asList("onShow", "onClicked", "onSkip"), popup.events);
        assertEquals(Arrays.asList("onShow", "onClicked", "onClosed", "onLoaded"), reward.events);
    }

    @Test
    public void unitsWithNoFillReportLoadFailures() throws Exception {
        Properties params = params();
        params.setProperty("MTG_AD_POPUP_TYPE", "1");
        startHost(params);
        Recorder plain = new Recorder("plain popup");
        Recorder reward = new Recorder("reward");
        MTGAd ad = new MTGAd(activity);
        ad.showPopupAd(plain);
        ad.showRewardVideoAd("gold", 10, reward);
        // 150 ms covers the 100 ms delayed answers. startHost then drops all state so popup type 2
        // is also tried without fill.
        idle(150);
        startHost(params());
        Recorder video = new Recorder("popup video");
        new MTGAd(activity).showPopupAd(video);
        idle(150);

        assertEquals(Arrays.asList("onFailed 56"), plain.events);
        // Only the first event is checked here, since more events may follow the failure.
        assertEquals("onFailed 56", reward.events.get(0));
        assertEquals("onFailed 56", video.events.get(0));
    }
}
