// Stand-in for HMS IAP's OwnedPurchasesResult: the owned purchases' JSON, each with a signature.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> data;
    private final List<String> signatures = new ArrayList<>();

    public OwnedPurchasesResult(List<String> data) {
        this.data = data;
        for (String json : data) signatures.add(Integer.toHexString(json.hashCode()));
    }

    public List<String> getInAppPurchaseDataList() {
        return data;
    }

    public List<String> getInAppSignature() {
        return signatures;
    }
}
