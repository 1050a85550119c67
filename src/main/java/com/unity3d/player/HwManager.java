/*
 * Wraps the game, account and in-app purchase SDK calls the app uses, all as static methods that
 * share one activity and one floating-buoy client. setActivity must run before anything else,
 * because each call builds its client from that activity and the float-window methods use the
 * stored buoy client. init starts the game SDK and, on success, shows the buoy and starts the
 * interactive sign-in in LoginActivity. A purchase runs as a chain of asynchronous tasks, goPay to
 * showComm to hwPay, and each step starts the next only on success. budan re-checks owned
 * purchases, and buyResult consumes one purchase and reports it to MainActivity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HwManager {
    /**
     * Set only by setActivity; every client and result callback here uses it.
     */
    private static Activity activity;
    private static String TAG = "test HwManager";
    /**
     * Becomes true once the game SDK init succeeds.
     */
    private static boolean hasInit;

    /**
     * Tries to sign in without showing UI; the account is only logged and no state is stored.
     */
    public static void jmLogin() {
//静默登录
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
        AccountAuthService service = AccountAuthManager.getService(activity, authParams);
        Task<AuthAccount> task = service.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
// 处理账号对象authAccount
                Log.i(TAG, "displayName:" + authAccount.getDisplayName());
                Log.i(TAG, "accountFlag:" + authAccount.getAccountFlag());
            }
        });
        // Only an ApiException has its status code logged; any other failure is ignored.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.i(TAG, "sign failed status:" + apiException.getStatusCode());
//处理登录失败
                }
            }
        });
    }

    public static void logout() {
//配置游戏取消授权参数对象
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
//创建登录服务，通过signOut接口退出登录
        AccountAuthService service = AccountAuthManager.getService(activity, authParams);
        // Uses the game auth parameters, and its completion is only logged.
        Task<Void> signOutTask = service.signOut();
//设置退出结果监听，并根据回调结果做相应的处理
        signOutTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.i(TAG, "signOut complete");
            }
        });
    }

    private static BuoyClient buoyClient;

    public static void setActivity(Activity activity) {
        HwManager.activity = activity;
        // The buoy client is bound to this activity, so showFloatWindow and hideFloatWindow depend
        // on this call having run first.
        buoyClient = Games.getBuoyClient(activity);
    }

    public static void init() {
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity);
        ResourceLoaderUtil.setmContext(activity);
        // The anti-addiction exit callback finishes the activity and ends the process.
        Task<Void> task = appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            public void onExit() {
                activity.finish();
                System.exit(0);
            }
        }));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "init success");
                hasInit = true;
                // Shows the buoy first, then starts sign-in through LoginActivity.activity, which
                // must already be set by LoginActivity.onCreate.
                showFloatWindow();
                LoginActivity.activity.login();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Identifies the callback of an app authentication failure.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int status = apiException.getStatusCode();
                    Log.e(TAG, "init addOnFailureListener:" + status);
                    // Status 7401, which the log reports as a rejected protocol, quits the app.
                    // Any other API status calls init again with no cap on attempts, while a
                    // non-API exception ends the flow without a retry.
                    if (status == 7401) {
                        Log.e(TAG, "has reject the protocol");
                        activity.finish();
                        System.exit(0);
                    } else
                        init();
                }
            }
        });
    }

    public static void checkUpdate() {
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(activity);
        // The callback stores the update info in LoginActivity.apkUpgradeInfo and then calls
        // checkUpdatePop, so the dialog there shows the info just found.
        appUpdateClient.checkAppUpdate(activity, new LoginActivity.UpdateCallBack(LoginActivity.activity));
    }

    public static void checkUpdatePop(boolean upgrade) {
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(activity);
        // Reads LoginActivity.apkUpgradeInfo, so that field must be set before this runs; upgrade
        // is passed straight to the dialog.
        appUpdateClient.showUpdateDialog(activity, LoginActivity.apkUpgradeInfo, upgrade);
        Log.i(TAG, "checkUpdatePop success");
    }

    public static void getGamePlayer() {
        PlayersClient client = Games.getPlayersClient(activity);
        // Player name and open ID are only logged, and a failure is silently ignored.
        client.getGamePlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // Obtain the player information from an asynchronous task result.
                String playerName = player.getDisplayName();
                String playerId = player.getOpenId();
                Log.i(TAG, "player:" + playerName + " openId:" + playerId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public static void showFloatWindow() {
        buoyClient.showFloatWindow();
    }

    public static void hideFloatWindow() {
        buoyClient.hideFloatWindow();
    }

    public static void goPay() {
//判断IAP support地区 ready is OK
        Iap.getIapClient(activity).isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                Log.e(TAG, "goPay suc");

                showComm();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    // Only the not-logged-in status with a resolution launches the sign-in page,
                    // under request code 6666, whose result goes to the activity's
                    // onActivityResult.
                    if (status.getStatusCode() == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
// 未登录华为账号时拉起登录页
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(activity, 6666);
//  startResolutionForResult() returns the execution result in onActivityResult() of the activity.
                            } catch (IntentSender.SendIntentException exp) {
                            }
                        }
                    }
                }
                Log.e(TAG, "goPay fail");
                // The flag is set after every environment failure, including the case where
                // sign-in was just launched.
                SPUtil.put(activity, "bFinishPay", true);
            }
        });

    }

    public static void showComm(){

        List<String> productIdList = new ArrayList<>();
        // The product is PayConstants.productId indexed by MainActivity.orderID, so orderID must
        // be set and in range before goPay; hwPay repeats the same lookup.
        productIdList.add(PayConstants.productId[MainActivity.orderID]);
        ProductInfoReq req = new ProductInfoReq();
// priceType: 0: consumable; 1: non-consumable; 2: subscription
        req.setPriceType(0);
        req.setProductIds(productIdList);
        Task<ProductInfoResult> task = Iap.getIapClient(activity).obtainProductInfo(req);
        // The returned product info is not read; success only moves the chain on to hwPay.
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                Log.e(TAG, "showComm suc");
                hwPay();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "showComm fail:" + e);
                SPUtil.put(activity, "bFinishPay", true);
            }
        });
    }

    public static void hwPay(){
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(PayConstants.productId[MainActivity.orderID]);
// priceType: 0: consumable; 1: non-consumable; 2: subscription
        req.setPriceType(0);
        // Every purchase carries the same fixed developer payload.
        req.setDeveloperPayload("test");
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // Launches the purchase page with request code 6666, the same code the sign-in
                // resolution in goPay uses, so both results come back under one code. If there is
                // no resolution, nothing happens and bFinishPay is not set.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, 6666);

                    } catch (IntentSender.SendIntentException e) {
                    }
                }


            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "hwPay fail:" + e);
                SPUtil.put(activity, "bFinishPay", true);
            }
        });
    }

    /**
     * Consumes the purchase described by the purchase-data JSON so the consumable can be bought
     * again, and calls MainActivity.buySuccess on success; budan is true when the call comes from
     * the budan loop.
     */
    public static void buyResult(String inAppPurchaseData, boolean budan){
        if(inAppPurchaseData==null) return;
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        try
        {
            // If the JSON cannot be parsed, an empty token is set and the consume request is still
            // sent.
            req.setPurchaseToken((new InAppPurchaseData(inAppPurchaseData)).getPurchaseToken());
        } catch (JSONException e) {
            req.setPurchaseToken("");
        }
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                Log.e(TAG, "buyResult suc");
                MainActivity.buySuccess(budan);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed consume is only logged: buySuccess is not called and bFinishPay is left
                // unchanged.
                Log.e(TAG, "buyResult fail:" + e);
            }
        });
    }

    /**
     * Lists owned consumable purchases and consumes each one that is still in purchase state 0,
     * reporting each as a restored purchase.
     */
    public static void budan() {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
// priceType: 0: consumable; 1: non-consumable; 2: subscription
        req.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if(result!=null&&result.getInAppPurchaseDataList()!=null) {
// Obtain the execution result
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        try {
                            InAppPurchaseData in = new InAppPurchaseData(inAppPurchaseData);
                            int state = in.getPurchaseState(); //0  1
                            // Only entries in state 0 are consumed; other entries and unparseable
                            // entries are skipped. Each match starts its own consume task, so
                            // buySuccess can run once for every matching purchase.
                            if(state==0) {
                                Log.e(TAG, "budan Success");
                                buyResult(inAppPurchaseData,true);
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
                Log.e(TAG, "budan suc");
                // Set after the loop whether or not anything matched, while the consume tasks
                // started above may still be pending; a failed query leaves the flag unchanged.
                SPUtil.put(activity, "bFinishPay", true);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "budan fail:" + e);
            }
        });
    }
}
