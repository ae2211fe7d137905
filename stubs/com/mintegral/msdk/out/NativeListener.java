/* Stand-in for the Mintegral ad SDK, an ad service that no registry serves: it answers from a local inventory after a short delay, as a network would. */
package com.mintegral.msdk.out;

import java.util.List;

public class NativeListener {

    public static class Template {
        final int templateType;
        final int adNum;

        public Template(int templateType, int adNum) {
            this.templateType = templateType;
            this.adNum = adNum;
        }

        @Override
        public String toString() {
            return templateType + "," + adNum;
        }
    }

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdFramesLoaded(List<Frame> frames);

        void onLoggingImpression(int adsourceType);

        void onAdClick(Campaign campaign);
    }
}
