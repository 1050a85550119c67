// Stand-in for the HMS SDK's AntiAddictionCallback.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
