/* Stand-in for the host framework that loads the plug-in (no registry serves it): only what the plug-in and its example use. */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;

public class U8SDK {

    private static final U8SDK instance = new U8SDK();

    private Application application;
    private SDKParams sdkParams;

    public static U8SDK getInstance() {
        return instance;
    }

    public void init(Application application, SDKParams params) {
        this.application = application;
        this.sdkParams = params;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }
}
