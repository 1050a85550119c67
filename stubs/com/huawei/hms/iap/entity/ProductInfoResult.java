// Stand-in for HMS IAP's ProductInfoResult; IapClient only gives one when every asked product id is known.
package com.huawei.hms.iap.entity;

public class ProductInfoResult {
}
