// Stand-in for the HMS SDK's AccountAuthService: the sign-in screen's Intent, silent sign-in and sign-out.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    /** Status code of a sign-in that finds nobody signed in. */
    public static final int SIGN_IN_REQUIRED = 2002;

    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent(AccountAuthManager.ACTION_SIGN_IN).putExtra("authorizationCode", params.authorizationCode);
    }

    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = AccountAuthManager.signedIn;
        return new Task<>(account, account == null ? new ApiException(new Status(SIGN_IN_REQUIRED, null)) : null);
    }

    public Task<Void> signOut() {
        AccountAuthManager.signedIn = null;
        return new Task<>(null, null);
    }
}
