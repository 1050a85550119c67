/*
 * Static settings; productId lists the purchasable ids, and PayTest expects index 1 for order 1.
 */
package com.unity3d.player;

import android.view.Gravity;

public class PayConstants {
    public static int adStatus = 0;
    public static boolean isTest = false;
    public static boolean isOverSeas = false;
    public static int bannerPos = Gravity.BOTTOM;
    public static String[] productId = {"coins_60", "coins_300", "coins_980", "remove_ads"};
}
