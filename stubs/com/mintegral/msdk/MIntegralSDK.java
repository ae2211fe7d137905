/* Stand-in for the Mintegral ad SDK, an ad service that no registry serves: it answers from a local inventory after a short delay, as a network would. */
package com.mintegral.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.out.Campaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MIntegralSDK {

    private static final long ANSWER_DELAY_MILLIS = 100;

    private final Map<String, List<Campaign>> inventory = new HashMap<>();
    private final List<Map<String, Object>> preloads = new ArrayList<>();
    private boolean initialized;
    private boolean watchesToEnd = true;
    private boolean clicks;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> configuration = new HashMap<>();
        configuration.put("app_id", appId);
        configuration.put("app_key", appKey);
        return configuration;
    }

    public void init(Map<String, String> configuration, Context context) {
        if (TextUtils.isEmpty(configuration.get("app_id")) || TextUtils.isEmpty(configuration.get("app_key"))) {
            throw new IllegalArgumentException("an app id and an app key are needed");
        }
        initialized = true;
    }

    public void preload(Map<String, Object> preloadMap) {
        preloads.add(preloadMap);
    }

    /** The inventory: a unit with no campaign has no fill. */
    public void addCampaign(String unitId, Campaign campaign) {
        if (!inventory.containsKey(unitId)) {
            inventory.put(unitId, new ArrayList<Campaign>());
        }
        inventory.get(unitId).add(campaign);
    }

    /** How the person in front of the screen treats the next full-screen ads. */
    public void setViewer(boolean watchesToEnd, boolean clicks) {
        this.watchesToEnd = watchesToEnd;
        this.clicks = clicks;
    }

    public boolean watchesToEnd() {
        return watchesToEnd;
    }

    public boolean clicks() {
        return clicks;
    }

    /** Why a load for the unit fails, or null when it has fill. */
    public String loadError(String unitId) {
        if (!initialized) {
            return "the SDK is not initialised";
        }
        return inventory.containsKey(unitId) ? null : "no fill for unit " + unitId;
    }

    public List<Campaign> getCampaigns(String unitId) {
        return inventory.get(unitId);
    }

    /** Runs an answer later on the main thread, never inside the calling method. */
    public void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MILLIS);
    }
}
