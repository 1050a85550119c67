// Stand-in for the HMS SDK's AccountAuthManager: the sign-in service and the sign-in screen's result.
// The sign-in screen answers with the account's display name in the extra EXTRA_DISPLAY_NAME, or with the
// Intent of a screen the user must pass first in EXTRA_RESOLUTION.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    /** Status code of a sign-in screen that returned no account. */
    public static final int SIGN_IN_CANCELLED = 2012;
    public static final String EXTRA_RESOLUTION = "resolution";
    /** Status code of a sign-in that needs the user on another screen first. */
    public static final int SIGN_IN_NEEDS_RESOLUTION = 2001;

    /** The account signed in on this device, or null. */
    public static AuthAccount signedIn;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_DISPLAY_NAME);
        Intent resolution = data == null ? null : data.getParcelableExtra(EXTRA_RESOLUTION);
        if (resolution != null) {
            return new Task<>(null, new ResolvableApiException(new Status(SIGN_IN_NEEDS_RESOLUTION, resolution)));
        }
        if (name == null) return new Task<>(null, new ApiException(new Status(SIGN_IN_CANCELLED, null)));
        signedIn = new AuthAccount(name);
        return new Task<>(signedIn, null);
    }
}
