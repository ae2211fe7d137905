/*
 * Callbacks a banner reports through: loaded with the view to show, load failure with a message,
 * click and close.
 */
package com.u8.sdk.ad.mintegral.view;

import android.view.View;

public interface IMintegralBannerAdListener {
    /**
     * 广告加载成功
     *
     */
    void onAdLoaded(View view);

    /**
     * 广告加载失败
     * @param message
     */
    void onAdLoadError(String message);

    /**
     * 广告点击
     */
    void onAdClick();

    /**
     * 广告关闭
     */
    void onAdClose();
}
