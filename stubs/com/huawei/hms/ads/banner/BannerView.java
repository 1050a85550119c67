// Stand-in for the HMS ads kit's BannerView: a loaded banner is a plain blue strip with the word "Ad".
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends TextView {
    private String adId;
    private AdListener listener;
    private long refreshSeconds;
    private boolean paused;

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Like pause and resume, this only records a value; this stub never reloads, while the HMS
     * banner refreshes at the set interval.
     */
    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(AdParam.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        setBackgroundColor(Color.rgb(25, 90, 170));
        setText("Ad");
        listener.onAdLoaded();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
