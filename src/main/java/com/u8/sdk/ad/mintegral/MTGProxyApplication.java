/*
 * Hooks the Mintegral ad SDK into the U8 application lifecycle. On create, it passes the U8 SDK
 * parameters to the MTGAdSDK initialization; the other lifecycle callbacks do nothing.
 */
package com.u8.sdk.ad.mintegral;

import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.IApplicationListener;
import com.u8.sdk.U8SDK;

public class MTGProxyApplication implements IApplicationListener {
    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyCreate() {
        MTGAdSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
    }

    @Override
    public void onProxyTerminate() {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration config) {

    }
}
