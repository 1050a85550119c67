// Stand-in for the HMS SDK's AuthAccount: a signed-in account.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String displayName;

    public AuthAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** 0: a HUAWEI ID, the only kind this stand-in signs in. */
    public int getAccountFlag() {
        return 0;
    }
}
