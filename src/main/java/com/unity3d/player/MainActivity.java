/*
 * Game screen that registers itself with HwManager on create, shows HwManager's float window only
 * while resumed, and turns the pay screen's result into flags in shared preferences. A paid result
 * goes to HwManager.buyResult with false as its second argument. buySuccess writes through the
 * static activity field, so it needs an instance to have been created first.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

public class MainActivity extends Activity {
    private static String TAG = "test Main";
    public static MainActivity activity;
    public static int orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference read by buySuccess; it keeps the most recently created instance.
        activity = this;
        HwManager.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HwManager.showFloatWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HwManager.hideFloatWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6666 is the request code HwManager.goPay opens the pay screen with, as PayTest checks.
        if (requestCode == 6666) {
            PurchaseResultInfo info = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            Log.e(TAG, "pay result:" + info.getReturnCode());
            if (info.getReturnCode() == OrderStatusCode.ORDER_STATE_SUCCESS) {
                HwManager.buyResult(info.getInAppPurchaseData(), false);
            } else {
                // A cancel or failure still marks the pay flow as finished, without setting
                // bBuySuccess.
                SPUtil.put(this, "bFinishPay", true);
            }
        }
    }

    public static void showBanner() {
        BannerActivity.openBanner();
    }

    public static void hideBanner() {
        BannerActivity.destroyBanner();
    }

    // 发货：记录订单已完成，供游戏读取
    public static void buySuccess(boolean budan) {
        Log.e(TAG, "buySuccess budan:" + budan);
        SPUtil.put(activity, "bBuySuccess", true);
        SPUtil.put(activity, "bFinishPay", true);
    }
}
