/*
 * Runs the splash unit as its own full-screen activity. onCreate reads the splash listener and
 * unit id from the MTGAdSDK singleton, so both must be set before this activity starts. It then
 * loads a MintegralCustomBannerView as the whole content. The load result drives the rest. A
 * loaded ad reports onLoaded and onShow, then closes itself after SHOW_MILLIS. A failed load
 * reports code 56 with the view's message and finishes at once.
 */
package com.u8.sdk.ad.mintegral;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.mintegral.view.IMintegralBannerAdListener;
import com.u8.sdk.ad.mintegral.view.MintegralCustomBannerView;

/**
 * Shows the splash position's ad full screen for a few seconds, reporting to the listener that
 * MTGAdSDK.showSplashAd kept.
 */
public class SplashAdActivity extends Activity {

    /**
     * Counted from the moment the ad loads, not from onCreate. SplashAdTest idles 5000 ms past the
     * load before it expects onClosed.
     */
    private static final long SHOW_MILLIS = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IAdListener listener = MTGAdSDK.getInstance().getSplashAdListener();
        MintegralCustomBannerView splash = new MintegralCustomBannerView(this, MTGAdSDK.getInstance().getSplashPosID());
        splash.setAdListener(new IMintegralBannerAdListener() {
            @Override
            public void onAdLoaded(View view) {
                listener.onLoaded();
                listener.onShow();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This calls the anonymous listener's own onAdClose. A timed close
                        // therefore reports onClosed and finishes exactly as a close from the view
                        // does.
                        onAdClose();
                    }
                }, SHOW_MILLIS);
            }

            @Override
            public void onAdLoadError(String message) {
                listener.onFailed(56, message);
                finish();
            }

            @Override
            public void onAdClick() {
                listener.onClicked();
            }

            @Override
            public void onAdClose() {
                listener.onClosed();
                finish();
            }
        });
        setContentView(splash);
        // The load starts only after setAdListener, so its result reaches the callbacks above
        // whenever it arrives.
        splash.load();
    }
}
