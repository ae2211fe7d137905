/*
 * Shows a native banner for one campaign from the Mintegral SDK inside an inflated RelativeLayout.
 * load builds a native handler for the position ID. The handler's callback fills the icon, title,
 * description and call-to-action views from the first returned campaign, registers the banner with
 * the handler, then tells the IMintegralBannerAdListener. A preload for the same position follows
 * every loaded callback. Errors reach the listener from synchronous failures in load, from the SDK
 * callback, and from filling the layout.
 */
package com.u8.sdk.ad.mintegral.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;
import com.u8.sdk.ad.mintegral.utils.ImageLoadTask;
import com.u8.sdk.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MintegralCustomBannerView extends RelativeLayout {

    /**
     * Replaced on every load, so fillBannerLayout registers the view with whichever handler made
     * the latest request.
     */
    private MtgNativeHandler nativeHandle;

    /**
     * Read only when a load or preload runs, so a setPosID change affects later requests only.
     */
    private String posID;

    private IMintegralBannerAdListener adListener;

    public void setPosID(String posID) {
        this.posID = posID;
    }

    public void setAdListener(IMintegralBannerAdListener adListener) {
        this.adListener = adListener;
    }

    public MintegralCustomBannerView(Context context, String posID) {
        super(context);

        this.posID = posID;

        // The layout is looked up by name at runtime and inflated with this view as parent, so its
        // children become this banner's content.
        int resId = ResourceHelper.getIdentifier(getContext(), "R.layout.mintegral_native_banner_layout");
        View view = View.inflate(getContext(), resId, this);

        initView(view);
    }

    private void initView(View view) {
        // A failed lookup is only logged, and the field it was setting and every field after it
        // stay null.
        try {
            mIvIcon = view.findViewById(ResourceHelper.getIdentifier(getContext(), "R.id.c_mintegral_banner_iv_icon"));
            mTvAppName = view.findViewById(ResourceHelper.getIdentifier(getContext(), "R.id.c_mintegral_banner_tv_title"));
            mTvAppDesc = view.findViewById(ResourceHelper.getIdentifier(getContext(), "R.id.c_mintegral_banner_tv_app_desc"));
            mTvCta = view.findViewById(ResourceHelper.getIdentifier(getContext(), "R.id.c_mintegral_banner_tv_cta"));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the SDK to fetch ahead for this position with the same template that loadNative adds;
     * errors here are only logged and never reach the listener.
     */
    private void preloadNative() {
        try {
            // layout_type 填 0，unit_id 为当前广告位 ID，native_info 为支持的模版样式
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, Object> preloadMap = new HashMap<String, Object>();
            preloadMap.put("layout_type", 0);
            preloadMap.put("unit_id", this.posID);

            List<NativeListener.Template> list = new ArrayList();
            /**** 进行模版的配置 ****/
            list.add(new NativeListener.Template(3,1));

            //把模版的list装配为String传入
            preloadMap.put("native_info", MtgNativeHandler.getTemplateString(list));
            sdk.preload(preloadMap);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void load(){
        // Only exceptions thrown while building and starting the request are caught here; results
        // that arrive later come through the handler callbacks.
        try {
            loadNative();
        }
        catch (Exception e){
            e.printStackTrace();
            if (adListener != null){
                adListener.onAdLoadError(e.getMessage());
            }
        }
    }

    private void loadNative() {
        // The request properties come from the SDK, keyed only by the current position ID.
        Map<String, Object> map = MtgNativeHandler.getNativeProperties(posID);

        nativeHandle = new MtgNativeHandler(map, getContext());

        //添加模版
        nativeHandle.addTemplate(new NativeListener.Template(3, 1));
        //设置native广告回调
        nativeHandle.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> list, int template) {
                // The fields are filled before the listener is told, so the view it receives
                // already shows the campaign. A layout left unfilled was reported as a load error.
                if (fillBannerLayout(list) && adListener != null){
                    adListener.onAdLoaded(MintegralCustomBannerView.this);
                }

                // Runs on every loaded callback, including an empty result or one that could not
                // be filled.
                preloadNative();
            }

            @Override
            public void onAdLoadError(String message) {
                if (adListener != null){
                    adListener.onAdLoadError(message);
                }
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }

            @Override
            public void onLoggingImpression(int adsourceType) {
            }

            @Override
            public void onAdClick(Campaign campaign) {
                if (adListener != null){
                    adListener.onAdClick();
                }
            }
        });

        // The outcome of the request arrives through the listener set above.
        nativeHandle.load();
    }


    //native广告布局 控件
    private ImageView mIvIcon;
    private TextView mTvAppName;
    private TextView mTvAppDesc;
    private TextView mTvCta;


    /** 针对广告内容对控件进行填充; returns whether the layout was filled */
    private boolean fillBannerLayout(List<Campaign> list) {
        // A null or empty list, or any exception while filling, is reported to the listener from
        // inside this method, so the caller must not report it again. For example, a list of two
        // campaigns shows only the first.
        try {
            if (list == null || list.size() <= 0) {
                if (adListener != null){
                    adListener.onAdLoadError("banner ad load failed. no ad returned.");
                }
                return false;
            }
            Campaign campaign = list.get(0);
            if (!TextUtils.isEmpty(campaign.getIconUrl())) {
                // The icon is fetched in the background and set when it is received, so it can
                // appear after onAdLoaded has already been sent; with no icon URL, the previous
                // image is left in place.
                new ImageLoadTask(campaign.getIconUrl()) {
                    @Override
                    public void onRecived(Drawable d) {
                        mIvIcon.setImageDrawable(d);
                    }
                }.execute();
            }
            mTvAppName.setText(campaign.getAppName() + "");
            mTvAppDesc.setText(campaign.getAppDesc() + "");
            mTvCta.setText(campaign.getAdCall());
            // Binds the whole banner, not just the call-to-action text, to the campaign through
            // the handler from the latest load.
            nativeHandle.registerView(this, campaign);
            return true;
        }
        catch (Exception e){
            e.printStackTrace();

            if (adListener != null){
                adListener.onAdLoadError(e.getMessage());
            }
            return false;
        }
    }

}
