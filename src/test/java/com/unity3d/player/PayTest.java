/*
 * Drives the pay flow the game uses, from a signed-in game screen, and checks the flags
 * MainActivity leaves in shared preferences. pay() starts an order through HwManager.goPay and
 * returns the screen opened under code 6666; feeding its intent back runs
 * MainActivity.onActivityResult. IapClient.paid decides whether a purchase is recorded, and
 * owned() counts purchases not yet consumed.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.support.account.AccountAuthManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private MainActivity main;

    /**
     * Same preferences file SPUtil writes, so the flags set by MainActivity can be read here.
     */
    private SharedPreferences prefs() {
        return main.getSharedPreferences(main.getPackageName(), Activity.MODE_PRIVATE);
    }

    private int owned() {
        // The lambda writes into an array slot; the Task used here calls it at once, before the
        // return reads it.
        int[] count = new int[1];
        Iap.getIapClient(main).obtainOwnedPurchases(new OwnedPurchasesReq())
                .addOnSuccessListener(result -> count[0] = result.getInAppPurchaseDataList().size());
        return count[0];
    }

    /** Buys the order as the game does; returns the screen it opens for result. */
    private ShadowActivity.IntentForResult pay() {
        MainActivity.orderID = 1;
        HwManager.goPay();
        ShadowActivity.IntentForResult pay = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(6666, pay.requestCode);
        return pay;
    }

    /**
     * paid is static, so it is cleared after each test to keep later tests unpaid.
     */
    @After
    public void unpaid() {
        IapClient.paid = false;
    }

    @Test
    public void paidPurchaseIsConsumedAndDelivered() throws Exception {
        main = LaunchApp.start("Alice");
        IapClient.paid = true;
        ShadowActivity.IntentForResult pay = pay();
        assertEquals(PayConstants.productId[1], pay.intent.getStringExtra(IapClient.EXTRA_PRODUCT_ID));
        // The result intent copies the pay intent, so its product id extra reaches
        // parsePurchaseResultInfoFromIntent.
        shadowOf(main).receiveResult(pay.intent, Activity.RESULT_OK, new Intent(pay.intent));
        assertTrue(prefs().getBoolean("bBuySuccess", false));
        assertTrue(prefs().getBoolean("bFinishPay", false));
        // Zero owned means HwManager consumed the purchase after delivering it.
        assertEquals(0, owned());
    }

    @Test
    public void unpaidPurchaseOnlyFinishes() throws Exception {
        main = LaunchApp.start("Alice");
        ShadowActivity.IntentForResult pay = pay();
        shadowOf(main).receiveResult(pay.intent, Activity.RESULT_CANCELED, new Intent(pay.intent));
        assertFalse(prefs().getBoolean("bBuySuccess", false));
        assertTrue(prefs().getBoolean("bFinishPay", false));
    }

    @Test
    public void payWithoutSignInOpensSignIn() throws Exception {
        main = LaunchApp.start("Alice");
        HwManager.logout();
        // Without an account, goPay starts the sign-in screen instead, under the same code 6666.
        ShadowActivity.IntentForResult signIn = pay();
        assertEquals(AccountAuthManager.ACTION_SIGN_IN, signIn.intent.getAction());
        assertTrue(prefs().getBoolean("bFinishPay", false));
    }

    @Test
    public void budanDeliversAnUnconsumedPurchase() throws Exception {
        main = LaunchApp.start("Alice");
        IapClient.paid = true;
        // Records an owned purchase directly, without going through onActivityResult, so nothing
        // has delivered it yet.
        Iap.getIapClient(main).parsePurchaseResultInfoFromIntent(new Intent().putExtra(IapClient.EXTRA_PRODUCT_ID, "coins_60"));
        assertEquals(1, owned());
        HwManager.budan();
        assertTrue(prefs().getBoolean("bBuySuccess", false));
        assertEquals(0, owned());
    }
}
