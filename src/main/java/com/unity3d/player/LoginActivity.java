/*
 * Entry screen that requires an account sign-in before the game starts. onCreate makes the window
 * full screen, registers this activity with HwManager and runs its init, whose success calls
 * login. The sign-in result returns to onActivityResult. On success it starts MainActivity and
 * finishes this screen; otherwise it asks the user again, relaunches a resolution, or quits. The
 * static activity field lets HwManager and the dialog reach this screen, and UpdateCallBack
 * handles results from the update check.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class LoginActivity extends Activity {
    private static String TAG = "test Login";
    public static LoginActivity activity;
    public static ApkUpgradeInfo apkUpgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全屏显示并延伸到刘海区域
        if (Build.VERSION.SDK_INT >= 28) {
            // Cutout mode needs API 28, so older devices keep the default window.
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        activity = this;
        // setActivity must run before init, because init's clients and its success callback use
        // the stored activity and buoy client.
        HuaweiMobileServicesUtil.setApplication(MyApplication.getApplication());
        HwManager.setActivity(activity);
        HwManager.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is parsed for every request code before the code is checked.
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);

        if (requestCode == rCode) {
            //登录成功
            if (authAccountTask.isSuccessful()) {
                Log.e(TAG, "sign in success");

                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else { // 登录失败
                // The exception is cast to ApiException to log its status code. A resolvable
                // failure skips the dialog because the listener below launches its resolution
                // instead.
                Log.e(TAG, "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
                if (!(authAccountTask.getException() instanceof ResolvableApiException)) showDialog();
            }
        } else if (requestCode == 7021) {
            // 登录窗口被取消显示，需要游戏再次请求登录
            showDialog();
        }

        //待登录状态处理
        authAccountTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Runs for any request code; a resolvable failure relaunches its resolution under
                // rCode, so the outcome comes back through this same method.
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvableException = (ResolvableApiException) e;
                    try {
                        resolvableException.startResolutionForResult(activity, rCode);
                    } catch (IntentSender.SendIntentException intentSenderException) {
                        intentSenderException.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Request code shared by the sign-in intent and its resolutions.
     */
    int rCode = 8888;

    /**
     * Cancel ends the process and confirm restarts sign-in, so the user cannot leave this screen
     * without signing in.
     */
    public void showDialog() {
        new AlertDialog.Builder(activity).setTitle("进入游戏前请先登录华为账号")
                .setMessage("是否登录?")
                .setNegativeButton("取消并退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        System.exit(0);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.login();
                    }
                }).show();
    }

    /**
     * Adds an authorization-code request to the default parameters and opens the sign-in page
     * under rCode; HwManager.init calls this after a successful init.
     */
    public void login() {
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .createParams();

        AccountAuthService service = AccountAuthManager.getService(activity, authParams);
        startActivityForResult(service.getSignInIntent(), rCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The buoy shows while this screen is in front and hides when it goes to the background;
        // this relies on setActivity having run in onCreate.
        HwManager.showFloatWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HwManager.hideFloatWindow();
    }

    /**
     * Holds the activity only weakly, so a slow update check does not keep a finished screen in
     * memory.
     */
    public static class UpdateCallBack implements CheckUpdateCallBack {
        public static final int DEFAULT_VALUE = 0;

        // 定义Activity的弱引用
        public WeakReference<LoginActivity> weakAppActivity;

        // 通过构造函数将调用的Activity传递进来
        public UpdateCallBack(LoginActivity activity) {
            // 创建一个指向Activity的弱引用
            weakAppActivity = new WeakReference<>(activity);
        }

        /**
         * 检查更新后的回调方法，返回Intent数据类型。
         *
         * @param intent 回调信息
         */
        @Override
        public void onUpdateInfo(Intent intent) {
            // A null intent is ignored.
            if (intent != null) {
                // 获取Activity的强引用
                LoginActivity appActivity = null;
                if (weakAppActivity != null && weakAppActivity.get() != null) {
                    appActivity = weakAppActivity.get();
                }

                // 获取检查更新的高版本信息
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");

                // The dialog appears only when the extra holds ApkUpgradeInfo and the activity is
                // still alive. The info is stored in the static field first because checkUpdatePop
                // reads it from there.
                if (info instanceof ApkUpgradeInfo && appActivity != null) {
                    // 假设想弹出默认升级提示框的话，appActivity不能为空，且info要为ApkUpgradeInfo类型。
                    apkUpgradeInfo = (ApkUpgradeInfo) info;
                    HwManager.checkUpdatePop(false);//true强制更新；false 否
                }
            }
        }

        /**
         * The market and store callbacks ignore their results.
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
        }

        @Override
        public void onMarketStoreError(int i) {
        }

        @Override
        public void onUpdateStoreError(int i) {
        }
    }
}
