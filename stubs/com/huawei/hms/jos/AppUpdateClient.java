// Stand-in for the HMS SDK's AppUpdateClient: compares the store's version with the installed one
// and shows a plain update dialog. The store offers nothing unless a test publishes a version.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** The version the store offers; set by tests only. */
    public static ApkUpgradeInfo published;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent info = new Intent();
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            if (published != null && published.versionCode > installed) info.putExtra("updatesdk_update_info", published);
        } catch (PackageManager.NameNotFoundException e) {
            // The installed version is unknown, so no update is offered.
        }
        callback.onUpdateInfo(info);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("New version")
                .setMessage("Version " + info.versionName + " is available.")
                .setPositiveButton("Update", null)
                .setCancelable(!force);
        if (!force) builder.setNegativeButton("Later", null);
        builder.show();
    }
}
