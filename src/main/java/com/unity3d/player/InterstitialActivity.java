/*
 * Loads a full-screen ad over the main activity and hands control back to the banner afterwards.
 * openInsert posts to the UI thread, and loadAd builds a new InterstitialAd on every call and
 * requests an ad. The load callback shows the ad at once and hides the banner. A failed load, a
 * closed ad and an ad that is not ready all call MainActivity.showBanner, so the banner returns
 * however the ad ends.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

public class InterstitialActivity extends Activity {
	private static final String TAG = "test insert";
    private static InterstitialAd interstitialAd;
    private static String AD_ID = AdIds.interstitialAdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void openInsert(){
        Log.e("openInsert", "test");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }

    private static void loadAd(){
        // Once isTest switches AD_ID to the test ID, it stays switched for all later loads.
        if(PayConstants.isTest) AD_ID = TestAdIds.interstitialAdId[0].adId;

        // 加载插屏广告流程
        interstitialAd = new InterstitialAd(MainActivity.activity);
        // A new instance and listener are made on every call, so the static field always points at
        // the latest request.
        interstitialAd.setAdId(AD_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // 广告成功加载事件回调
                Log.e(TAG, "insert onAdLoaded");
                showInterstitialAd();
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告加载失败事件回调
                Log.e(TAG, "insert onAdFailed:" + errorCode);
                MainActivity.showBanner();
            }

            @Override
            public void onAdClosed() {
                // 广告被关闭事件回调
                Log.e(TAG, "insert onAdClosed");
                MainActivity.showBanner();
            }

            @Override
            public void onAdClicked() {
                // 广告被点击事件回调
                Log.e(TAG, "insert onAdClicked");
            }

            @Override
            public void onAdLeave() {
                //广告离开应用事件回调
                Log.e(TAG, "insert onAdLeave");
            }

            @Override
            public void onAdOpened() {
                //广告打开事件回调
                Log.e(TAG, "insert onAdOpened");
            }

            @Override
            public void onAdImpression() {
                //广告曝光事件回调
                Log.e(TAG, "insert onAdImpression");
            }
        });
        // 创建广告请求对象
        AdParam adParam = new AdParam.Builder().build();
        // 加载插屏广告，并传入请求对象
        interstitialAd.loadAd(adParam);
    }

    // 显示插屏广告
    private static void showInterstitialAd() {
        // A null or not-yet-loaded ad falls back to showing the banner instead.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(MainActivity.activity);
            MainActivity.hideBanner();
        } else MainActivity.showBanner();
    }
}
