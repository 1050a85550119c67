// Stand-in for HMS IAP's IapClient: a billing service on this device that answers unpaid.
// Only a test sets paid; then the pay screen, which answers with the product id it was opened for,
// makes a purchase, kept as owned until consumed.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public static final String ACTION_PAY = "com.huawei.hms.iap.PAY";
    public static final String EXTRA_PRODUCT_ID = "productId";

    /** Whether the player pays on the pay screen; false unless a test sets it. */
    public static boolean paid;
    /** Owned, unconsumed purchases: purchase token to purchase JSON. */
    private static final Map<String, String> owned = new LinkedHashMap<>();

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    private static <T> Task<T> failed(int code) {
        return new Task<>(null, new IapApiException(new Status(code, null)));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (AccountAuthManager.signedIn != null) return new Task<>(new IsEnvReadyResult(), null);
        Intent signIn = AccountAuthManager.getService(activity, AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).getSignInIntent();
        return new Task<>(null, new IapApiException(new Status(OrderStatusCode.ORDER_HWID_NOT_LOGIN, signIn)));
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        if (req.productIds.isEmpty()) return failed(OrderStatusCode.ORDER_PRODUCT_NOT_EXIST);
        for (String id : req.productIds) {
            if (id == null || id.isEmpty()) return failed(OrderStatusCode.ORDER_PRODUCT_NOT_EXIST);
        }
        return new Task<>(new ProductInfoResult(), null);
    }

    /**
     * Never fails and checks neither sign-in nor product here, unlike HMS, where this request can
     * fail for those reasons.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent pay = new Intent(ACTION_PAY).putExtra(EXTRA_PRODUCT_ID, req.productId);
        return new Task<>(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_SUCCESS, pay)), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        // The outcome comes from the static paid flag rather than from the result the pay screen
        // writes into the intent, as HMS reads it; a paid result is kept as owned.
        if (!paid || data == null) return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, null);
        String token = UUID.randomUUID().toString();
        try {
            String json = new JSONObject().put("productId", data.getStringExtra(EXTRA_PRODUCT_ID))
                    .put("purchaseToken", token).put("purchaseState", 0).toString();
            owned.put(token, json);
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, json);
        } catch (JSONException e) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_FAILED, null);
        }
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.purchaseToken) == null) return failed(OrderStatusCode.ORDER_NOT_OWNED);
        return new Task<>(new ConsumeOwnedPurchaseResult(), null);
    }

    /**
     * Ignores the request's price type and returns every owned purchase, while HMS returns only
     * those of the type asked for.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return new Task<>(new OwnedPurchasesResult(new ArrayList<>(owned.values())), null);
    }
}
