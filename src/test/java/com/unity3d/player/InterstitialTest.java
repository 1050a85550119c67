/*
 * Checks that InterstitialActivity.openInsert, with a banner showing, opens the ad's dialog and
 * clears BannerActivity.showSuc, and that dismissing the dialog sets the flag again.
 */
package com.unity3d.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void interstitialHidesTheBannerUntilClosed() throws Exception {
        LaunchApp.start("Alice");
        MainActivity.showBanner();
        InterstitialActivity.openInsert();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertFalse(BannerActivity.showSuc);

        ad.dismiss();
        // The dismiss listener runs from a message posted to the main looper, so the looper must
        // be idled before the banner flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BannerActivity.showSuc);
    }
}
