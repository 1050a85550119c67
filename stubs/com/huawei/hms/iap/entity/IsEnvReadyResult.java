// Stand-in for HMS IAP's IsEnvReadyResult; IapClient only gives one when an account is signed in.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
