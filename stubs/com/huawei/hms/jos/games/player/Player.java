// Stand-in for the HMS SDK's Player: ids derived from the account's display name, a new token each time.
package com.huawei.hms.jos.games.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Player {
    private final String displayName;
    private final String accessToken = UUID.randomUUID().toString();

    public Player(String displayName) {
        this.displayName = displayName;
    }

    private String id(String kind) {
        return UUID.nameUUIDFromBytes((kind + ":" + displayName).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUnionId() {
        return id("union");
    }

    public String getOpenId() {
        return id("open");
    }
}
