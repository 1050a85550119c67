// Stand-in for HMS IAP's ProductInfo.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    public final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }
}
