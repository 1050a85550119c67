// Stand-in for the HMS SDK's Player: its openId is derived from the account's display name.
package com.huawei.hms.jos.games.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Player {
    private final String displayName;

    public Player(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return UUID.nameUUIDFromBytes(("open:" + displayName).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
