// Stand-in for HMS IAP's ProductInfoResult; IapClient only gives one when product ids are asked for and none is empty.
package com.huawei.hms.iap.entity;

public class ProductInfoResult {
}
