/* Stand-in for the host framework that loads the plug-in (no registry serves it): only what the plug-in and its example use. */
package com.u8.sdk.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class U8AdUtils {

    private static final AtomicInteger lastAdId = new AtomicInteger();

    /** A new container laid over the activity's content, placed by pos as an android.view.Gravity value. */
    public static ViewGroup generateBannerViewContainer(Activity activity, int pos) {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, pos));
        return container;
    }

    public static int nextAdId() {
        return lastAdId.incrementAndGet();
    }
}
