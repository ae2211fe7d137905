/*
 * Provides the shared Robolectric setup. params() builds the host configuration, with popup type 2
 * and native image type 2 as defaults that a test may override before starting. startHost mimics a
 * new process: it nulls the MTGAdSDK and SDK-factory singletons by reflection, initialises U8SDK
 * with the parameters, runs MTGProxyApplication.onProxyCreate, fills the named units and builds a
 * fresh activity. Tests then create MTGAd on that activity and call idle to let delayed answers
 * run.
 */
package com.u8.sdk.ad.mintegral;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.ResourceHelper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;

/** Starts the plug-in as the host does: parameters, MTGProxyApplication, then MTGAd on an activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    /**
     * These ids only need to match between params() and the campaigns added to the inventory.
     */
    static final String SPLASH = "splash-unit";
    static final String BANNER = "banner-unit";
    static final String POPUP_NORMAL = "popup-normal-unit";
    static final String POPUP_VIDEO = "popup-video-unit";
    static final String REWARD_VIDEO = "reward-video-unit";
    static final String NATIVE = "native-unit";

    protected Activity activity;

    static Properties params() {
        Properties params = new Properties();
        params.setProperty("MTG_APP_ID", "10001");
        params.setProperty("MTG_APP_KEY", "app-key");
        params.setProperty("MTG_AD_SPLASH_POS_ID", SPLASH);
        params.setProperty("MTG_AD_BANNER_POS_ID", BANNER);
        params.setProperty("MTG_AD_POPUP_TYPE", "2");
        params.setProperty("MTG_AD_POPUP_NORMAL_POS_ID", POPUP_NORMAL);
        params.setProperty("MTG_AD_POPUP_VIDEO_POS_ID", POPUP_VIDEO);
        params.setProperty("MTG_AD_REWARD_VIDEO_POS_ID", REWARD_VIDEO);
        params.setProperty("MTG_AD_NATIVE_POS_ID", NATIVE);
        params.setProperty("MTG_AD_NATIVE_IMG_TYPE", "2");
        return params;
    }

    /** A new host process: the singletons are dropped, the SDK started and the given units filled. */
    protected void startHost(Properties params, String... filledUnits) throws Exception {
        // Both singletons are nulled before init, so nothing from an earlier test's host carries
        // over. The next getMIntegralSDK call then creates an empty inventory. Renaming either
        // field makes getDeclaredField throw, and every test fails at start.
        reset(MTGAdSDK.class, "instance");
        reset(MIntegralSDKFactory.class, "sdk");
        U8SDK.getInstance().init(RuntimeEnvironment.getApplication(), new SDKParams(params));
        new MTGProxyApplication().onProxyCreate();
        // Fill is checked when a delayed answer runs, not when the load is asked for. Units filled
        // here, after onProxyCreate, therefore still count for any load started during start-up.
        for (String unit : filledUnits) {
            MIntegralSDKFactory.getMIntegralSDK().addCampaign(unit,
                    new Campaign("Title " + unit, "Desc " + unit, null, null, "Play"));
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Advances Robolectric's paused main looper by the given time and runs every task due by then.
     * idle(0) runs only the tasks already due.
     */
    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View root, String id) {
        // findViewById gives null for an id that is not under root, and the getText call then
        // throws NullPointerException.
        TextView view = root.findViewById(ResourceHelper.getIdentifier(root.getContext(), "R.id." + id));
        return view.getText().toString();
    }
}
