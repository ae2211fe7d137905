/*
 * Checks the banner path of MTGAd against the inventory-backed SDK. A filled unit should put one
 * banner into the game's container, showing the campaign's title, description, call to action and
 * icon. Banners given a gravity should sit at the top and bottom of the activity content. A unit
 * with no fill, or an empty answer, should report only code 56. Every test starts a fresh host, so
 * campaigns added here apply only to that test.
 */
package com.u8.sdk.ad.mintegral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.u8.sdk.utils.ResourceHelper;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class BannerAdTest extends HostTestBase {

    @Test
    public void startedSdkFillsTheGamesContainerWithTheCampaign() throws Exception {
        startHost(params());
        // A real 8x8 PNG written to a temp file gives the campaign a file: URI icon that can be
        // read and decoded into a BitmapDrawable.
        File icon = File.createTempFile("icon", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
        MIntegralSDKFactory.getMIntegralSDK().addCampaign(BANNER,
                new Campaign("Title", "Desc", icon.toURI().toString(), null, "Play"));
        FrameLayout container = new FrameLayout(activity);
        Recorder listener = new Recorder("banner");

        new MTGAd(activity).showBannerAd(container, listener);
        // Idling 500 ms runs the main looper past the SDK's delayed answer, so the load callbacks
        // have arrived before the asserts.
        idle(500);

        assertEquals(Arrays.asList("onLoaded", "onShow"), listener.events);
        View banner = container.getChildAt(0);
        assertEquals("Title", text(banner, "c_mintegral_banner_tv_title"));
        assertEquals("Desc", text(banner, "c_mintegral_banner_tv_app_desc"));
        assertEquals("Play", text(banner, "c_mintegral_banner_tv_cta"));
        ImageView iconView = banner.findViewById(ResourceHelper.getIdentifier(activity, "R.id.c_mintegral_banner_iv_icon"));
        // The image comes from real I/O rather than the looper clock, so idling alone may not
        // deliver it. The loop sleeps 20 ms and drains the looper, up to 100 rounds (about 2 s),
        // until a BitmapDrawable is set.
        for (int i = 0; i < 100 && !(iconView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertTrue(iconView.getDrawable() instanceof BitmapDrawable);
        // A click on the banner view itself is expected as the third event, after onLoaded and
        // onShow.
        banner.performClick();
        assertEquals("onClicked", listener.events.get(2));
    }

    @Test
    public void bannersSitAtTheTopAndAtTheBottom() throws Exception {
        startHost(params(), BANNER);
        MTGAd ad = new MTGAd(activity);

        ad.showBannerAd(Gravity.TOP, new Recorder("top"));
        ad.showBannerAd(Gravity.BOTTOM, new Recorder("bottom"));
        idle(500);

        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(0);
        View bottom = content.getChildAt(1);
        // Each positioned banner is expected as its own child of the content view, wrapping
        // exactly one view. The top one is flush with the top, the bottom one is flush with the
        // bottom, and they do not overlap.
        assertEquals(1, ((ViewGroup) top).getChildCount());
        assertEquals(1, ((ViewGroup) bottom).getChildCount());
        assertEquals(0, top.getTop());
        assertEquals(content.getHeight(), bottom.getBottom());
        assertTrue(top.getBottom() < bottom.getTop());
    }

    @Test
    public void bannerWithNoFillOrAnEmptyAnswerReportsOnlyALoadFailure() throws Exception {
        startHost(params(), BANNER);
        // Clearing the list keeps the unit's key, so loadError still sees fill and the load
        // succeeds with zero campaigns. This is the empty-answer case.
        MIntegralSDKFactory.getMIntegralSDK().getCampaigns(BANNER).clear();
        FrameLayout emptyContainer = new FrameLayout(activity);
        Recorder empty = new Recorder("empty banner");
        new MTGAd(activity).showBannerAd(emptyContainer, empty);
        idle(500);
        // A second fresh host with nothing filled gives the no-fill case. The empty case's
        // callbacks have already run by this point.
        startHost(params());
        Recorder noFill = new Recorder("banner");

        new MTGAd(activity).showBannerAd(new FrameLayout(activity), noFill);
        idle(500);

        assertEquals(Arrays.asList("onFailed 56"), noFill.events);
        assertEquals(Arrays.asList("onFailed 56"), empty.events);
        // An empty answer must leave the game's container with no child.
        assertEquals(0, emptyContainer.getChildCount());
    }
}
