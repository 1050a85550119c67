/*
 * Fixed ad unit ids: one banner id, wrapped in AdId, and one interstitial id string.
 */
package com.unity3d.player;

public class AdIds {
    public static class AdId {
        public final String adId;

        public AdId(String adId) {
            this.adId = adId;
        }
    }

    public static AdId[] bannerAdIds = {new AdId("banner_main")};
    public static String interstitialAdId = "interstitial_main";
}
