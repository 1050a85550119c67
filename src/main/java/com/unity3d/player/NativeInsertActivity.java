/*
 * Only a static showSuc flag; while true, BannerActivity.openBanner adds no banner, as BannerTest
 * shows.
 */
package com.unity3d.player;

import android.app.Activity;

public class NativeInsertActivity extends Activity {
    public static boolean showSuc = false;
}
