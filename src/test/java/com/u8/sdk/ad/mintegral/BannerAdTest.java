package com.u8.sdk.ad.mintegral;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;

import java.util.Arrays;

public class BannerAdTest extends HostTestBase {

    @Test
    public void startedSdkFillsTheGamesContainerWithTheCampaign() throws Exception {
        startHost(params(), BANNER);
        FrameLayout container = new FrameLayout(activity);
        Recorder listener = new Recorder("banner");

        new MTGAd(activity).showBannerAd(container, listener);
        idle(500);

        assertEquals(Arrays.asList("onLoaded", "onShow"), listener.events);
        View banner = container.getChildAt(0);
        assertEquals("Title " + BANNER, text(banner, "c_mintegral_banner_tv_title"));
        assertEquals("Desc " + BANNER, text(banner, "c_mintegral_banner_tv_app_desc"));
        assertEquals("Play", text(banner, "c_mintegral_banner_tv_cta"));
        banner.performClick();
        assertEquals("onClicked", listener.events.get(2));
    }

    @Test
    public void bannerWithNoFillReportsALoadFailure() throws Exception {
        startHost(params());
        Recorder listener = new Recorder("banner");

        new MTGAd(activity).showBannerAd(new FrameLayout(activity), listener);
        idle(500);

        assertEquals(Arrays.asList("onFailed 56"), listener.events);
    }
}
