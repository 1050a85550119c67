// Stand-in for HMS IAP's OwnedPurchasesResult: the owned purchases' JSON.
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> data;

    public OwnedPurchasesResult(List<String> data) {
        this.data = data;
    }

    public List<String> getInAppPurchaseDataList() {
        return data;
    }
}
