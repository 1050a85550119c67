// Stand-in for the HMS update SDK's ApkUpgradeInfo: the version the store offers.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    public final long versionCode;
    public final String versionName;

    public ApkUpgradeInfo(long versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
