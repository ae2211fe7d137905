/*
 * Checks the splash flow. showSplashAd is expected to start SplashAdActivity. Robolectric does not
 * launch started activities, so the test takes the intent from the host activity and builds the
 * activity itself. A filled unit should report loaded and shown, then closed and finishing after
 * five seconds. A unit with no fill should report code 56 and finish.
 */
package com.u8.sdk.ad.mintegral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class SplashAdTest extends HostTestBase {

    private Activity showSplash(Recorder listener) {
        new MTGAd(activity).showSplashAd(listener);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(SplashAdActivity.class, started).setup().get();
    }

    @Test
    public void splashShowsThenClosesAfterItsTime() throws Exception {
        startHost(params(), SPLASH);
        Recorder listener = new Recorder("splash");

        Activity splash = showSplash(listener);
        idle(500);
        assertEquals(Arrays.asList("onLoaded", "onShow"), listener.events);
        // 5000 ms more passes the close that was scheduled when the ad loaded.
        idle(5000);

        assertEquals(Arrays.asList("onLoaded", "onShow", "onClosed"), listener.events);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithNoFillReportsALoadFailureAndFinishes() throws Exception {
        startHost(params());
        Recorder listener = new Recorder("splash");

        Activity splash = showSplash(listener);
        idle(500);

        assertEquals(Arrays.asList("onFailed 56"), listener.events);
        assertTrue(splash.isFinishing());
    }
}
