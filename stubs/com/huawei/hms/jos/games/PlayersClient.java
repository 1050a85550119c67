// Stand-in for the HMS SDK's PlayersClient: the player of the signed-in account.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class PlayersClient {
    /**
     * Answers at once from the static signed-in account, unlike HMS, whose player query completes
     * asynchronously.
     */
    public Task<Player> getGamePlayer() {
        AuthAccount account = AccountAuthManager.signedIn;
        if (account == null) return new Task<>(null, new ApiException(new Status(AccountAuthService.SIGN_IN_REQUIRED, null)));
        return new Task<>(new Player(account.getDisplayName()), null);
    }
}
