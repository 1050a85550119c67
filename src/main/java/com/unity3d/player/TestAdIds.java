/*
 * Test ad ids; unlike AdIds, the interstitial id is an array.
 */
package com.unity3d.player;

public class TestAdIds {
    public static AdIds.AdId[] bannerAdIds = {new AdIds.AdId("test_banner")};
    public static AdIds.AdId[] interstitialAdId = {new AdIds.AdId("test_interstitial")};
}
