/*
 * Shows one ad banner over the main activity, driven entirely through static methods and static
 * view fields rather than this activity's own lifecycle. openBanner posts to the UI thread, builds
 * the views on first use through Init and initUI, and requests an ad. The listener makes the
 * banner visible only when bInit is false. destroyBanner hides and pauses the banner without
 * releasing it, so a later openBanner reuses the same views. showSuc tells this class and others
 * whether the banner is currently on screen.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.unity3d.player.util.UiHelper;

public class BannerActivity extends Activity {
	private static final String TAG = "test banner";
    private static RelativeLayout mRlBanner;
    private static  LinearLayout main;
    private static  BannerView bannerView;
    private static String AD_ID = AdIds.bannerAdIds[0].adId;
    /**
     * Becomes true when a load callback makes the banner visible and false when destroyBanner
     * hides it; openBanner reads it to avoid reloading a banner that is already shown.
     */
    public static boolean showSuc = false;
    /**
     * While true, loaded ads stay hidden; openBanner clears it before each load so that the next
     * onAdLoaded shows the banner.
     */
    public static boolean bInit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts destroyBanner to the UI thread so that callers on other threads can hide the banner.
     */
    public static  void destroyAd(){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerActivity.destroyBanner();
            }
        });
    }

    public static  void destroyBanner(){
        Log.e(TAG, "banner" + showSuc);
        if(showSuc){
            Log.e(TAG, "banner destroy" );
            // The wrapper is only made INVISIBLE, so it keeps its layout space and the BannerView
            // stays attached for reuse; showSuc is cleared only when the wrapper exists.
            if(BannerActivity.main!=null){
                BannerActivity.main.setVisibility(View.INVISIBLE);
                showSuc = false;
            }
            if(bannerView!=null) bannerView.pause();
        }
    }

    public static void openBanner(){
	    // With adStatus 0 the request is skipped while a native insert or this banner is already
	    // showing; with any other adStatus, every call reloads.
	    if(PayConstants.adStatus==0) {
            if(NativeInsertActivity.showSuc) return;
            if (showSuc) return;
        }
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerActivity.bInit = false;
                loadAd();
            }
        });
    }

    public static void Init(final boolean b){
        bInit = b;
        if(PayConstants.isTest) AD_ID = TestAdIds.bannerAdIds[0].adId;
        // Landscape uses fixed sizes of 800x170 (overseas) or 1080x170 pixels; portrait passes -1
        // and -2, the MATCH_PARENT and WRAP_CONTENT values, so the banner spans the full width.
        if(UiHelper.isLandscape(MainActivity.activity))
            if(PayConstants.isOverSeas) initUI(800, 170);
            else initUI(1080, 170);
        else initUI(-1, -2);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功回调
                Log.e(TAG, "banner onAdLoaded");
                // Later refreshes also land here, so a banner set up with Init(true) stays hidden
                // until openBanner sets bInit to false.
                if(!bInit) {
                    showSuc = true;
                    BannerActivity.main.setVisibility(View.VISIBLE);
                    bannerView.resume();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告加载失败回调
                Log.e(TAG, "banner onAdFailedToLoad" + errorCode);
            }

            @Override
            public void onAdOpened() {
                // 广告打开回调
                Log.e(TAG, "banner onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // 广告点击回调
                Log.e(TAG, "banner onAdClicked");
            }

            @Override
            public void onAdLeave() {
                // 广告退出回调
                Log.e(TAG, "banner onAdLeave");
            }

            @Override
            public void onAdClosed() {
                // 广告关闭回调
                Log.e(TAG, "banner onAdClosed");
            }
        });
    }

    /**
     * On first use, creates the views with Init(false) and then sends a fresh request; bInit is
     * false, so onAdLoaded will show the result.
     */
    private static void loadAd() {
        // 加载Banner广告请求
        if(bannerView == null) Init(false);
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }

    public static void initUI(int W,int H) {
        //广告条幅窗口
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(W,H);  //广告条幅尺寸
        main = new LinearLayout(MainActivity.activity);
        main.setLayoutParams(layoutParams);                  //设置广告条幅布局

        //Banner广告
        ViewGroup.LayoutParams adParam = new ViewGroup.LayoutParams(W,H);
        bannerView = new BannerView(MainActivity.activity);
        bannerView.setAdId(AD_ID);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // Domestic builds with adStatus 0 refresh every 60 seconds, and every other combination
        // refreshes every 30.
        if( !PayConstants.isOverSeas&& PayConstants.adStatus==0) bannerView.setBannerRefresh(60);
        else bannerView.setBannerRefresh(30);

        //父容器
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(W,H);
        // Views nest as wrapper LinearLayout, then RelativeLayout, then BannerView, all sized W by
        // H.
        mRlBanner = new RelativeLayout(MainActivity.activity);
        mRlBanner.addView(bannerView, adParam);                     //将Banner广告视图添加进容器

        //把Banner广告父容器添加进条幅容器
        main.addView(mRlBanner, layoutParams1);
        if (main != null) {
            FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(W, H);
            // The wrapper is layered over the activity's existing content and placed by combining
            // CENTER with PayConstants.bannerPos.
            pa.gravity = Gravity.CENTER | PayConstants.bannerPos;

            MainActivity.activity.addContentView(main,pa);      //设置主页面布局
        }
    }
}
