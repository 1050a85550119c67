// Stand-in for the HMS ads kit's InterstitialAd: a loaded ad shows as a plain dialog with the word "Ad";
// dismissing it closes the ad.
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private String adId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        loaded = adId != null && !adId.isEmpty();
        if (loaded) listener.onAdLoaded();
        else listener.onAdFailed(AdParam.ERROR_CODE_INVALID_REQUEST);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        new AlertDialog.Builder(activity).setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdClosed())
                .show();
        listener.onAdOpened();
        listener.onAdImpression();
    }
}
