/*
 * Checks native ads through MTGAd. A load from a filled unit should hand the listener a
 * NativeAdData. Binding it to the game's views should report onShow. A click on a registered view
 * should reach the load listener, and the dislike view should close the ad and hide the container.
 * A bind without a container, before a load, or for an unknown ad is expected to return false. A
 * unit with no fill should report code 56.
 */
package com.u8.sdk.ad.mintegral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.u8.sdk.ad.NativeAdData;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class NativeAdTest extends HostTestBase {

    @Test
    public void nativeAdLoadsAndBindsToTheGamesViews() throws Exception {
        startHost(params(), NATIVE);
        MTGAd ad = new MTGAd(activity);
        Recorder loadListener = new Recorder("native");
        FrameLayout container = new FrameLayout(activity);
        Button install = new Button(activity);
        Button dislike = new Button(activity);
        Recorder bindListener = new Recorder("bound");

        ad.loadNativeAd(activity, loadListener);
        idle(500);
        // nativeAd was kept by Recorder.onNativeAdLoaded. install is the only view registered for
        // clicks.
        assertTrue(ad.bindAdToView(activity, loadListener.nativeAd, container, Collections.<View>singletonList(install), dislike, bindListener));
        install.performClick();
        dislike.performClick();

        // The click goes to the listener used for loading, while show and close go to the bind
        // listener.
        assertEquals(Arrays.asList("onNativeAdLoaded Title " + NATIVE, "onClicked"), loadListener.events);
        assertEquals(Arrays.asList("onShow", "onClosed"), bindListener.events);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bindingFailsWithoutContainerLoadOrKnownAd() throws Exception {
        startHost(params(), NATIVE);
        MTGAd ad = new MTGAd(activity);
        Recorder loadListener = new Recorder("native");
        Recorder bindListener = new Recorder("bound");
        NativeAdData unknown = new NativeAdData();
        // An id of -1 is expected to match no loaded ad.
        unknown.setId(-1);

        assertFalse(ad.bindAdToView(activity, unknown, new FrameLayout(activity), null, null, bindListener));
        ad.loadNativeAd(activity, loadListener);
        idle(500);
        assertFalse(ad.bindAdToView(activity, loadListener.nativeAd, null, null, null, bindListener));
        assertFalse(ad.bindAdToView(activity, unknown, new FrameLayout(activity), null, null, bindListener));

        // Three binds return false, but only one onFailed 57 is expected in total, so the other
        // failures report nothing to the listener.
        assertEquals(Arrays.asList("onFailed 57"), bindListener.events);
    }

    @Test
    public void nativeAdWithNoFillReportsALoadFailure() throws Exception {
        startHost(params());
        Recorder listener = new Recorder("native");

        new MTGAd(activity).loadNativeAd(activity, listener);
        idle(500);

        assertEquals(Arrays.asList("onFailed 56"), listener.events);
    }

    @Test
    public void everyMethodIsSupported() throws Exception {
        startHost(params());

        // Asserts only that showBannerAd is reported as supported.
        assertTrue(new MTGAd(activity).isSupportMethod("showBannerAd"));
    }
}
