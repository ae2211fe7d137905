/* Stand-in for the host framework that loads the plug-in (no registry serves it): only what the plug-in and its example use. */
package com.u8.sdk.ad;

public interface INativeAdListener {
    void onNativeAdLoaded(NativeAdData data);

    void onFailed(int code, String msg);

    void onClicked();
}
