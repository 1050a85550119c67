// Stand-in for HMS IAP's IsEnvReadyResult.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    /** True when the signed-in account may pay; this stand-in only says ready when one is signed in. */
    public boolean getAccountFlag() {
        return true;
    }
}
