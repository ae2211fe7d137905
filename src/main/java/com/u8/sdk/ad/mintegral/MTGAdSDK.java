/*
 * Holds the unit IDs read from SDKParams and drives the Mintegral handlers for banner, splash,
 * interstitial, interstitial video, reward video and native ads, turning their callbacks into the
 * U8 listener callbacks. initSDK must come first because it fills the ID fields and initialises
 * the SDK. initInOnCreate then creates and starts loading the shared reward and popup video
 * handlers, so a later show can play at once. The video paths keep one handler per kind plus
 * loading and wait-to-show flags, and whichever side finds the ad ready plays it: the show call or
 * the load callback. Native ads are stored under an ID handed to the caller, and bindAdToView uses
 * that ID to find the Campaign again.
 */
package com.u8.sdk.ad.mintegral;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RemoteImageInfo;
import com.u8.sdk.ad.RewardedVideoAd;
import com.u8.sdk.ad.mintegral.view.IMintegralBannerAdListener;
import com.u8.sdk.ad.mintegral.view.MintegralCustomBannerView;
import com.u8.sdk.utils.U8AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MTGAdSDK {

    private static final String TAG = "U8SDK";

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static MTGAdSDK instance;

    /**
     * appID and appKey are filled by parseSDKParams and are only used to build the configuration
     * map in initSDK.
     */
    private String appID;
    private String appKey;

    private String splashPosID; // 开屏广告

    /**
     * Replaced by each showSplashAd call. It is not put into the Intent, so getSplashAdListener is
     * the only way to read it.
     */
    private IAdListener splashAdListener;

    private String bannerPosID; // banner广告

    /**
     * showPopupAd treats any value other than 1 as the video type, so a missing or unexpected
     * setting still takes the video path.
     */
    private int popupType = 2; // 插屏广告类型：1普通插屏，2视频插屏

    private String popupNormalPosID; // 插屏广告
    private String popupVideoPosID; // 插屏视频广告
    /**
     * popupVideoLoading is true while a load started by showPopupVideoAd is in progress.
     * popupVideoWaitShow marks a show request that the next successful load should play. The load
     * in preloadPopupVideo does not set popupVideoLoading.
     */
    private boolean popupVideoLoading = false;
    private boolean popupVideoWaitShow = false;
    /**
     * Replaced by every showPopupNormalAd call.
     */
    private MTGInterstitialHandler mInterstitialHandler;
    /**
     * Created once by preloadPopupVideo or showPopupVideoAd and then reused by both popup and
     * plain video shows.
     */
    private MTGInterstitialVideoHandler mtgInterstitialVideoHandler;
    private String rewardVideoPosID;
    /**
     * The same two flags as the popup video, kept for the shared reward handler.
     */
    private boolean videoLoading = false;
    private boolean videoWaitShow = false;
    private MTGRewardVideoHandler mtgRewardVideoHandler;
    /**
     * Used only by loadRewardVideoAd.
     */
    private MTGRewardVideoHandler mtgRewardedAdHandler;

    private String nativePosID;
    private int nativeImgType;
    /**
     * Maps each ID handed out by loadNativeAd to its Campaign. Entries are added on every
     * successful load and are never removed here.
     */
    private Map<Integer, Campaign> nativeAds = new HashMap<>();
    /**
     * Replaced on each loadNativeAd call, so bindAdToView registers views on the handler from the
     * most recent load.
     */
    private MtgNativeHandler nativeHandler;

    private MTGAdSDK() {

    }

    public static MTGAdSDK getInstance() {
        if (instance == null) {
            instance = new MTGAdSDK();
        }
        return instance;
    }

    /**
     * All keys are read in order inside one try. If a read throws, the remaining fields keep their
     * earlier values (popupType keeps its default of 2), and the exception is only printed.
     */
    private void parseSDKParams(SDKParams params) {
        try {
            this.appID = params.getString("MTG_APP_ID");
            this.appKey = params.getString("MTG_APP_KEY");
            this.splashPosID = params.getString("MTG_AD_SPLASH_POS_ID");
            this.bannerPosID = params.getString("MTG_AD_BANNER_POS_ID");
            this.popupType = params.getInt("MTG_AD_POPUP_TYPE");
            this.popupNormalPosID = params.getString("MTG_AD_POPUP_NORMAL_POS_ID");
            this.popupVideoPosID = params.getString("MTG_AD_POPUP_VIDEO_POS_ID");
            this.rewardVideoPosID = params.getString("MTG_AD_REWARD_VIDEO_POS_ID");
            this.nativePosID = params.getString("MTG_AD_NATIVE_POS_ID");
            this.nativeImgType = params.getInt("MTG_AD_NATIVE_IMG_TYPE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameters are parsed first so that appID and appKey are set before the configuration map is
     * built. Any exception is printed and swallowed, so the caller gets no sign that init failed.
     */
    public void initSDK(SDKParams params) {
        try {
            parseSDKParams(params);
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            Map<String,String> map = sdk.getMTGConfigurationMap(this.appID,this.appKey);
            sdk.init(map, U8SDK.getInstance().getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reward and popup video loads start here. Repeated calls do nothing once both handlers
     * exist, because each preload checks for null.
     */
    public void initInOnCreate() {
        preloadRewardVideo();
        preloadPopupVideo();
    }

    /**
     * U8AdUtils builds a container for the given position, and the container overload then does
     * the work.
     */
    public void showBannerAd(final Activity context, int pos, final IAdListener listener) {
        final ViewGroup containerView = U8AdUtils.generateBannerViewContainer(context, pos);
        showBannerAd(context, containerView, listener);
    }

    /**
     * Builds and loads a new banner view on every call. Exceptions thrown while building or
     * starting the load are reported through onFailed with their message.
     */
    public void showBannerAd(final Activity context, final ViewGroup containerView, final IAdListener listener) {
        try {
            MintegralCustomBannerView banner = new MintegralCustomBannerView(context,bannerPosID);
            banner.setAdListener(new IMintegralBannerAdListener() {
                @Override
                public void onAdLoaded(View bannerView) {
                    // onLoaded is reported even when bannerView is null. onShow follows only after
                    // the view has been added to the container.
                    listener.onLoaded();
                    if(bannerView != null){
                        containerView.addView(bannerView);
                        listener.onShow();
                    }
                }

                @Override
                public void onAdLoadError(String message) {
                    Log.d(TAG,"banner view load error."+message);
                    listener.onFailed(56,message);
                }

                @Override
                public void onAdClick() {
                    listener.onClicked();
                }

                @Override
                public void onAdClose() {
                    listener.onClosed();
                }
            });
            banner.load();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailed(57, "load ad failed with exception:" + e.getMessage());
        }
    }

    /**
     * The listener is stored before SplashAdActivity is started.
     */
    public void showSplashAd(Activity context, final IAdListener listener) {
        this.splashAdListener = listener;
        Intent intent = new Intent(context, SplashAdActivity.class);
        context.startActivity(intent);
    }

    public void showPopupAd(final Activity context, final IAdListener listener) {
        if(this.popupType == 1){
            showPopupNormalAd(context, listener);
        } else {
            showPopupVideoAd(context, listener);
        }
    }

    /**
     * Each call builds a new interstitial handler keyed by unit_id from the U8SDK context, not the
     * passed activity. The same call both loads the ad and, from the load-success callback, shows
     * it.
     */
    private void showPopupNormalAd(final Activity context, final IAdListener listener) {
        try {
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("unit_id", this.popupNormalPosID);
            mInterstitialHandler = new MTGInterstitialHandler(U8SDK.getInstance().getContext(), hashMap);
            final MTGInterstitialHandler handler = mInterstitialHandler;
            mInterstitialHandler.setInterstitialListener(new InterstitialListener() {

                @Override
                public void onInterstitialShowSuccess() {
                    Log.e(TAG,"onInterstitialShowSuccess");
                    listener.onShow();
                }

                @Override
                public void onInterstitialShowFail(String errorMsg) {
                    Log.e(TAG,"onInterstitialShowFail errorMsg:"+errorMsg);
                    listener.onFailed(57, errorMsg);
                }

                @Override
                public void onInterstitialLoadSuccess() {
                    Log.e(TAG,"onInterstitialLoadSuccess");
                    listener.onLoaded();
                    // Shows the handler this call loaded, even if a later call has replaced the
                    // field with a newer one.
                    handler.show();
                }

                @Override
                public void onInterstitialLoadFail(String errorMsg) {
                    Log.e(TAG,"onInterstitialLoadFail errorMsg:"+errorMsg);
                    listener.onFailed(56, errorMsg);
                }

                @Override
                public void onInterstitialClosed() {
                    Log.e(TAG,"onInterstitialClosed");
                    listener.onClosed();
                }

                @Override
                public void onInterstitialAdClick() {
                    Log.e(TAG,"onInterstitialAdClick");
                    listener.onClicked();
                }
            });
            // The ad appears only after this load succeeds. A load failure reports onFailed and no
            // retry follows.
            mInterstitialHandler.preload();
        } catch (Exception e){
            listener.onFailed(57, "oppo popup ad failed with exception." + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Creates the handler with the U8SDK context and starts a load without attaching a listener or
     * setting popupVideoLoading. Once the handler exists, this does nothing.
     */
    private void preloadPopupVideo(){
        try {
            if(mtgInterstitialVideoHandler == null) {
                mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(U8SDK.getInstance().getContext(), popupVideoPosID); //全屏视频广告
                mtgInterstitialVideoHandler.load();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * popupVideoWaitShow is set first so that a load already in progress will show the ad when it
     * completes. Each call attaches its own listener to the shared handler.
     */
    private void showPopupVideoAd(final Activity context, final IAdListener listener) {
        try {
            // preload stays true when a handler already exists, from preloadPopupVideo or an
            // earlier call. In that case the ready and loading state below decides what happens.
            boolean preload = true;
            popupVideoWaitShow = true;
            if(mtgInterstitialVideoHandler == null) {
                preload = false;
                // A handler created here is bound to the passed activity rather than the U8SDK
                // context.
                mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(context, popupVideoPosID); //全屏视频广告
            }
                // setInterstitialVideoListener replaces any listener from an earlier call, so
                // callbacks from the shared handler reach only the latest caller.
                mtgInterstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {

                    @Override
                    public void onLoadSuccess(String unitId) {
                        Log.d(TAG, "onLoadSuccess:" + Thread.currentThread());
                    }

                    @Override
                    public void onVideoLoadSuccess(String unitId) {
                        Log.d(TAG, "onVideoLoadSuccess:" + Thread.currentThread());
                        popupVideoLoading = false;
                        // Plays only when a show is still pending. A load that finishes with
                        // nothing pending leaves the ad ready and does not report onLoaded.
                        if (popupVideoWaitShow) {
                            popupVideoWaitShow = false;
                            if (mtgInterstitialVideoHandler.isReady()) {
                                listener.onLoaded();
                                mtgInterstitialVideoHandler.show();
                            } else {
                                Log.e(TAG, "popup video ad now not ready to show");
                                listener.onFailed(56, "popup video ad not ready");
                            }
                        }
                    }

                    @Override
                    public void onVideoLoadFail(String errorMsg) {
                        popupVideoLoading = false;
                        Log.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                        listener.onFailed(56, errorMsg);
                        // A new load starts straight away without setting popupVideoLoading, so a
                        // show call made during it starts one more load.
                        mtgInterstitialVideoHandler.load();
                    }

                    @Override
                    public void onShowFail(String errorMsg) {
                        popupVideoLoading = false;
                        Log.e(TAG, "onShowFail=" + errorMsg);
                        listener.onFailed(57, errorMsg);
                        mtgInterstitialVideoHandler.load();
                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onAdShow");
                        listener.onShow();
                    }

                    @Override
                    public void onAdClose(boolean isCompleteView) {
                        Log.d(TAG, "onAdClose rewardinfo :isCompleteView：" + isCompleteView);
                        // A fully watched video reports onClosed and an early close reports
                        // onSkip. Either way a new load starts so the next show can play at once.
                        if(isCompleteView){
                            listener.onClosed();
                        } else {
                            listener.onSkip();
                        }
                        mtgInterstitialVideoHandler.load();
                    }

                    @Override
                    public void onVideoAdClicked(String unitId) {
                        Log.d(TAG, "onVideoAdClicked");
                        listener.onClicked();
                    }

                    @Override
                    public void onVideoComplete(String unitId) {
                        Log.d(TAG, "onVideoComplete");

                    }

                    @Override
                    public void onEndcardShow(String unitId) {
                        Log.d(TAG, "onEndcardShow");
                    }
                });
            // With no handler, the load starts and onVideoLoadSuccess plays the ad, because
            // popupVideoWaitShow is true. With a ready handler, the ad plays now. While a load is
            // in progress, the pending flag lets the callback play it. Otherwise a new load starts
            // and plays when it succeeds.
            if(!preload){
                popupVideoLoading = true;
                mtgInterstitialVideoHandler.load();
            } else {
                // Playing straight from here skips onLoaded, so the listener sees onShow from the
                // callback only.
                if(mtgInterstitialVideoHandler.isReady()) {
                    popupVideoWaitShow = false;
                    mtgInterstitialVideoHandler.show();
                } else if(popupVideoLoading) {
                    Log.d(TAG, "popup video ad now is loading. can't to play. will auto play after load");
                } else {
                    Log.w(TAG, "popup video play failed. and is not ready. load again");
                    popupVideoLoading = true;
                    mtgInterstitialVideoHandler.load();
                }
            }
        } catch (Exception e){
            listener.onFailed(57, "oppo popup ad failed with exception." + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Plain video ads reuse the popup video path and its shared handler.
     */
    public void showVideoAd(final Activity context, final IAdListener listener) {
        showPopupVideoAd(context,listener);
    }

    /**
     * Creates the shared reward handler with the U8SDK context and starts a load without a
     * listener or the videoLoading flag. Once the handler exists, this does nothing.
     */
    private void preloadRewardVideo(){
        try {
            if(mtgRewardVideoHandler == null) {
                mtgRewardVideoHandler = new MTGRewardVideoHandler(U8SDK.getInstance().getContext(), rewardVideoPosID); //激励视频广告
                mtgRewardVideoHandler.load();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as the popup video. Each call attaches a listener with its own
     * itemNum to the shared handler.
     */
    public void showRewardVideoAd(final Activity context, final String itemName, final int itemNum, final IRewardVideoAdListener listener) {
        try {
            boolean preload = true;
            videoWaitShow = true;
            if(mtgRewardVideoHandler == null) {
                preload = false;
                // A handler created here is bound to the passed activity.
                mtgRewardVideoHandler = new MTGRewardVideoHandler(context, rewardVideoPosID); //激励视频广告
            }
                mtgRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {

                    @Override
                    public void onLoadSuccess(String unitId) {
                        Log.d(TAG, "reward video ad onLoadSuccess:"+ Thread.currentThread());
                    }

                    @Override
                    public void onVideoLoadSuccess(String unitId) {
                        Log.d(TAG,"onVideoLoadSuccess:"+Thread.currentThread());
                        videoLoading = false;
                        // onLoaded fires for every successful load while this listener is
                        // attached, including reloads after a close, even when nothing is waiting
                        // to be shown.
                        listener.onLoaded();
                        if(!videoWaitShow) {
                            Log.d(TAG,"the video is preloaded success. wait to show");
                            return;
                        }
                        videoWaitShow = false;
                        if(mtgRewardVideoHandler.isReady()) {
                            mtgRewardVideoHandler.show("1");
                        } else {
                            Log.w(TAG,"video ad now not ready. can not play");
                        }
                    }

                    @Override
                    public void onVideoLoadFail(String errorMsg) {
                        Log.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                        videoLoading = false;
                        listener.onFailed(56, errorMsg);
                        // The reload starts without setting videoLoading, so a show call made
                        // during it goes to the 3000 ms recheck.
                        mtgRewardVideoHandler.load();
                    }

                    @Override
                    public void onShowFail(String errorMsg) {
                        Log.e(TAG, "onShowFail=" + errorMsg);
                        videoLoading = false;
                        listener.onFailed(57, errorMsg);
                        mtgRewardVideoHandler.load();
                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "reward video onAdShow");
                        listener.onShow();
                    }

                    @Override
                    public void onAdClose(boolean isCompleteView, String RewardName, float RewardAmout) {
                        Log.d(TAG, "onAdClose rewardinfo :RewardName:" + RewardName + "RewardAmout:" + RewardAmout + " isCompleteView：" + isCompleteView);
                        if (isCompleteView) {
                            // The reward uses the SDK's reward name but the caller's itemNum, and
                            // RewardAmout is ignored. For itemNum 5, onReward gets (RewardName, 5)
                            // whatever amount the SDK reports. itemName is not used.
                            listener.onReward(RewardName, itemNum);
                        } else {
                            // An early close reports onClosed only, with no reward and no skip
                            // callback.
                            listener.onClosed();
                        }
                        // Every close starts a new load, so the shared handler is usually ready
                        // again before the next show.
                        mtgRewardVideoHandler.load();
                    }

                    @Override
                    public void onVideoAdClicked(String unitId) {
                        Log.d(TAG, "onVideoAdClicked");
                        listener.onClicked();
                    }

                    @Override
                    public void onVideoComplete(String unitId) {
                        Log.d(TAG, "onVideoComplete");

                    }

                    @Override
                    public void onEndcardShow(String unitId) {
                        Log.d(TAG, "onEndcardShow");
                    }
                });
            // The same four cases as the popup video apply, except that when the ad is neither
            // ready nor loading, the delayed recheck below runs instead of an immediate load.
            if(!preload){
                videoLoading = true;
                mtgRewardVideoHandler.load();
            } else {
                if(mtgRewardVideoHandler.isReady()) {
                    videoWaitShow = false;
                    mtgRewardVideoHandler.show("1");
                } else if(videoLoading){
                    Log.d(TAG, "video ad now is loading. can't to play. will auto play after load");
                } else {
                    // When the video is neither ready nor loading, this checks once more after
                    // 3000 ms on the main thread. If it is still not ready and the show still
                    // waits, a new load is started and plays when it completes.
                    Log.w(TAG, "video play failed. video is not ready. wait 3 seconds to show");
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mtgRewardVideoHandler.isReady()) {
                                videoWaitShow = false;
                                mtgRewardVideoHandler.show("1");
                            } else if(videoWaitShow) {
                                videoLoading = true;
                                mtgRewardVideoHandler.load();
                            }
                        }
                    }, 3000);
                }
            }
        } catch (Exception e){
            listener.onFailed(57, "reward video ad failed with exception."+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Uses a reward handler of its own, so a pending showRewardVideoAd keeps its listener. Each call
     * replaces the listener on that handler. It does not reload after close or failure.
     */
    public void loadRewardVideoAd(final Activity context, final String itemName, final int itemNum, final IRewardedAdListener listener) {
        try {
            // Reuses the handler of an earlier call. Only a first-time handler is bound to this
            // activity.
            if(mtgRewardedAdHandler == null) {
                mtgRewardedAdHandler = new MTGRewardVideoHandler(context, rewardVideoPosID); //激励视频广告
            }
            mtgRewardedAdHandler.setRewardVideoListener(new RewardVideoListener() {

                @Override
                public void onLoadSuccess(String unitId) {
                    Log.d(TAG, "reward video ad onLoadSuccess:"+ Thread.currentThread());
                }

                @Override
                public void onVideoLoadSuccess(String unitId) {

                    Log.d(TAG,"onVideoLoadSuccess:"+Thread.currentThread());
                    // The caller gets a RewardedVideoAd whose show ignores its Activity argument
                    // and plays only if the handler is ready. Otherwise show does nothing and no
                    // callback reports it.
                    listener.onLoaded(new RewardedVideoAd() {
                        @Override
                        public void show(Activity context) {
                            if(mtgRewardedAdHandler.isReady()) {
                                mtgRewardedAdHandler.show("1");
                            }
                        }
                    });
                }

                @Override
                public void onVideoLoadFail(String errorMsg) {
                    Log.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);

                    listener.onFailed(56, errorMsg);
                }

                @Override
                public void onShowFail(String errorMsg) {
                    Log.e(TAG, "onShowFail=" + errorMsg);
                    listener.onFailed(57, errorMsg);

                }

                @Override
                public void onAdShow() {
                    Log.d(TAG, "reward video onAdShow");
                    listener.onShow();
                }

                @Override
                public void onAdClose(boolean isCompleteView, String RewardName, float RewardAmout) {
                    Log.d(TAG, "onAdClose rewardinfo :RewardName:" + RewardName + "RewardAmout:" + RewardAmout + " isCompleteView：" + isCompleteView);
                    if (isCompleteView) {
                        // As in showRewardVideoAd, onReward gets the caller's itemNum, not the
                        // SDK's amount.
                        listener.onReward(RewardName, itemNum);
                    } else {
                        listener.onClosed();
                    }
                }

                @Override
                public void onVideoAdClicked(String unitId) {
                    Log.d(TAG, "onVideoAdClicked");
                    listener.onClicked();
                }

                @Override
                public void onVideoComplete(String unitId) {
                    Log.d(TAG, "onVideoComplete");

                }

                @Override
                public void onEndcardShow(String unitId) {
                    Log.d(TAG, "onEndcardShow");
                }
            });
            // Every call starts a new load, even when an earlier load is pending or an ad is
            // already ready.
            mtgRewardedAdHandler.load();
        } catch (Exception e){
            listener.onFailed(57, "reward video ad failed with exception."+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Creates a new native handler per call with a single template of nativeImgType. Only the
     * first campaign of a successful load is reported, turned into NativeAdData with a fresh ID,
     * and a preload for the same unit then follows.
     */
    public void loadNativeAd(final Activity context, final INativeAdListener listener) {
        Map<String, Object> properties = MtgNativeHandler.getNativeProperties(this.nativePosID);
        nativeHandler = new MtgNativeHandler(properties, context);
        nativeHandler.addTemplate(new NativeListener.Template(this.nativeImgType, 1)); //设定模板
        nativeHandler.setAdListener(new NativeListener.NativeAdListener() {

            @Override
            public void onAdLoaded(List<Campaign> list, int template) {
                // A null or empty list counts as a failure and skips the follow-up preload.
                if(list == null || list.size() == 0){
                    listener.onFailed(56, "native ad load failed. no ad returned.");
                    return;
                }
                Campaign adData = list.get(0);
                // The new ID keys nativeAds and is set on the NativeAdData, which is how
                // bindAdToView finds the Campaign again from the caller's data.
                int adId = U8AdUtils.nextAdId();
                // The Campaign is stored before the data is built, so it stays in the map even
                // when building throws and onFailed is reported.
                nativeAds.put(adId, adData);
                try {
                    NativeAdData myData = new NativeAdData();
                    myData.setId(adId);
                    myData.setTitle(adData.getAppName());
                    myData.setDescription(adData.getAppDesc());
                    // Icon and image are set only for non-empty URLs, so the caller may receive
                    // data with either one missing.
                    if(!TextUtils.isEmpty(adData.getIconUrl())){
                        myData.setIcon(new RemoteImageInfo(adData.getIconUrl()));
                    }
                    if(!TextUtils.isEmpty(adData.getImageUrl())){
                        myData.setImage(new RemoteImageInfo(adData.getImageUrl()));
                    }
                    myData.setInteractionType(4);
                    listener.onNativeAdLoaded(myData);
                } catch (Exception e){
                    listener.onFailed(56, "oppo native ad load failed with exception:" + e.getMessage());
                    e.printStackTrace();
                }
                // Runs after both a successful report and a caught exception.
                preloadNative(nativePosID, nativeImgType);
            }

            @Override
            public void onAdLoadError(String message) {
                Log.e(TAG,"native ad load failed. "+message);
                listener.onFailed(56, message);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @Override
            public void onLoggingImpression(int adsourceType) {

            }

            @Override
            public void onAdClick(Campaign campaign) {
                Log.d(TAG,"native ad clicked. ");
                listener.onClicked();
            }
        });
        nativeHandler.load();
    }

    /**
     * Checks run in order: null container, no native load yet, then an unknown ID. The first two
     * only log and return false with no callback, while the third reports onFailed. On success,
     * the views are registered on the most recent native handler and onShow is reported right
     * away.
     */
    public boolean bindAdToView(final Activity context, final NativeAdData data, final ViewGroup containerView, List<View> clickableViews, View dislikeView, final IAdListener listener) {
        if(containerView == null){
            Log.e(TAG,"containerView cannot be null");
            return false;
        }
        if(nativeHandler == null){
            Log.e(TAG,"you should call loadNativeAd before bindAdToView");
            return false;
        }
        Campaign adData = nativeAds.get(data.getId());
        if(adData == null){
            listener.onFailed(57, "oppo native ad bind to view failed. the native ad data cannot be found");
            return false;
        }
        if(dislikeView != null){
            dislikeView.setClickable(true);
            // Tapping the dislike view sets the whole container to GONE and reports onClosed. The
            // Campaign stays in nativeAds.
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    containerView.setVisibility(View.GONE);
                    listener.onClosed();
                }
            });
        }
        nativeHandler.registerView(containerView, clickableViews, adData);
        listener.onShow();
        return true;
    }

    /**
     * Builds the map passed to the SDK's preload: the layout type, the unit ID and a one-entry
     * template list serialised through getTemplateString. Failures are only printed.
     */
    private void preloadNative(String posID, int templateType) {
        try {
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, Object> preloadMap = new HashMap<>();
            preloadMap.put("layout_type", 0);
            preloadMap.put("unit_id", posID);
            List<NativeListener.Template>  list = new ArrayList<>();
            list.add(new NativeListener.Template(templateType, 1)); //设置 模板
            preloadMap.put("native_info", MtgNativeHandler.getTemplateString(list));
            sdk.preload(preloadMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the listener from the latest showSplashAd call, or null before any call.
     */
    public IAdListener getSplashAdListener() {
        return splashAdListener;
    }

    /**
     * Set by parseSDKParams, so it stays null until initSDK has run.
     */
    public String getSplashPosID() {
        return splashPosID;
    }
}
