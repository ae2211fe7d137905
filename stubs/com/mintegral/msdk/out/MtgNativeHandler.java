/* Stand-in for the Mintegral ad SDK, an ad service that no registry serves: it answers from a local inventory after a short delay, as a network would. */
package com.mintegral.msdk.out;

import android.content.Context;
import android.view.View;

import com.mintegral.msdk.MIntegralSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtgNativeHandler {

    private final String unitId;
    private NativeListener.Template template;
    private NativeListener.NativeAdListener adListener;

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public static String getTemplateString(List<NativeListener.Template> templates) {
        return templates.toString();
    }

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.unitId = (String) properties.get("unit_id");
    }

    public void addTemplate(NativeListener.Template template) {
        this.template = template;
    }

    public void setAdListener(NativeListener.NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers with as many of the unit's campaigns as the template asks for. */
    public void load() {
        final MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        sdk.answer(new Runnable() {
            @Override
            public void run() {
                String error = sdk.loadError(unitId);
                if (error != null) {
                    adListener.onAdLoadError(error);
                    return;
                }
                List<Campaign> campaigns = sdk.getCampaigns(unitId);
                adListener.onAdLoaded(new ArrayList<>(campaigns.subList(0, Math.min(template.adNum, campaigns.size()))), template.templateType);
            }
        });
    }

    public void registerView(View view, Campaign campaign) {
        registerView(view, null, campaign);
    }

    /** A click on each clickable view, or on the view itself when none are given, reaches onAdClick. */
    public void registerView(View view, List<View> clickableViews, final Campaign campaign) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                adListener.onAdClick(campaign);
            }
        };
        if (clickableViews == null || clickableViews.isEmpty()) {
            view.setOnClickListener(click);
            return;
        }
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(click);
        }
    }
}
