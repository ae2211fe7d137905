/*
 * Adapts the IAd interface to the MTGAdSDK singleton by forwarding each call to it. Methods whose
 * interface signature has no Activity get the one stored at construction. The constructor calls
 * initInOnCreate, which builds the reward and popup video handlers from unit IDs that initSDK
 * fills in, so initSDK has to run before the first instance is made.
 */
package com.u8.sdk.ad.mintegral;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.IAd;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;

import java.util.List;

public class MTGAd implements IAd {

	private Activity context;

	/**
	 * Each new instance calls initInOnCreate again, but that only creates handlers that do not
	 * exist yet.
	 */
	public MTGAd(Activity context) {
		this.context = context;
		MTGAdSDK.getInstance().initInOnCreate();
	}

	@Override
	public void showBannerAd(int pos, IAdListener listener) {
		MTGAdSDK.getInstance().showBannerAd(context, pos, listener);
	}

	@Override
	public void showBannerAd(ViewGroup containerView, IAdListener listener) {
		MTGAdSDK.getInstance().showBannerAd(context, containerView, listener);
	}

	@Override
	public void showSplashAd(IAdListener listener) {
		MTGAdSDK.getInstance().showSplashAd(context, listener);
	}

	@Override
	public void showPopupAd(IAdListener listener) {
		MTGAdSDK.getInstance().showPopupAd(context, listener);
	}

	@Override
	public void showVideoAd(IAdListener listener) {
		MTGAdSDK.getInstance().showVideoAd(context, listener);
	}

	@Override
	public void showRewardVideoAd(String itemName, int itemNum, IRewardVideoAdListener listener) {
		MTGAdSDK.getInstance().showRewardVideoAd(context,itemName,itemNum,listener);
	}

	/**
	 * Returns true for any method name, including null, without checking it.
	 */
	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

	@Override
	public void loadRewardVideoAd(String itemName, int itemNum, IRewardedAdListener listener) {
		MTGAdSDK.getInstance().loadRewardVideoAd(context, itemName,itemNum,listener);
	}

	/**
	 * Uses the Activity passed to this method, not the one stored at construction.
	 */
	@Override
	public void loadNativeAd(Activity context, INativeAdListener listener) {
		MTGAdSDK.getInstance().loadNativeAd(context,listener);
	}

	/**
	 * Passes the result straight through, so false means the ad was not bound.
	 */
	@Override
	public boolean bindAdToView(Activity context, NativeAdData data, ViewGroup containerView, List<View> clickableViews, View dislikeView, IAdListener listener) {
		return MTGAdSDK.getInstance().bindAdToView(context,data,containerView,clickableViews,dislikeView,listener);
	}
}
