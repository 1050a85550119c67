/*
 * Tests LoginActivity and HwManager's account, update and player calls. logged searches the
 * captured log lines under the tag test HwManager, so several checks depend on HwManager's exact
 * log prefixes. The tests cover sign-in success, retry and resolution, the float window, silent
 * sign-in after sign-out, the update dialog and the player lookup.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test HwManager")) {
            // Prefix match, because the logged lines carry more text after the asserted part, such
            // as the openId value.
            if (item.msg.startsWith(message)) return true;
        }
        return false;
    }

    @Test
    public void signInStartsTheGameScreen() throws Exception {
        MainActivity main = LaunchApp.start("Alice");
        // LoginActivity finishes once the game screen starts, and MainActivity.activity then
        // points at that screen.
        assertTrue(LoginActivity.activity.isFinishing());
        assertEquals(main, MainActivity.activity);
    }

    @Test
    public void floatWindowShowsOnResumeAndHidesOnPause() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The float window is the first child of the login screen's content view.
        View buoy = ((ViewGroup) login.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, buoy.getVisibility());
        login.pause();
        // Hidden as GONE on pause; setup's resume had made it visible.
        assertEquals(View.GONE, buoy.getVisibility());
    }

    @Test
    public void signInWithoutAccountAsksAgain() throws Exception {
        Activity login = LaunchApp.launch();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // A cancelled result with no data means no account, so the login screen stays open and
        // shows a dialog.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("进入游戏前请先登录华为账号", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog starts sign-in again under request code 8888.
        assertEquals(8888, shadowOf(login).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void resolvedSignInStartsTheGameScreen() throws Exception {
        Activity login = LaunchApp.launch();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // EXTRA_RESOLUTION carries an intent the login screen must start for result; only its
        // successful answer completes sign-in.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra(AccountAuthManager.EXTRA_RESOLUTION, new Intent("consent")));
        ShadowActivity.IntentForResult resolution = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(resolution.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountAuthManager.EXTRA_DISPLAY_NAME, "Alice"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void silentSignInFindsTheAccountUntilSignOut() throws Exception {
        LaunchApp.start("Alice");
        // Right after LaunchApp's sign-in, silent sign-in finds Alice.
        HwManager.jmLogin();
        assertTrue(logged("displayName:Alice"));
        HwManager.logout();
        // Signing out alone logs no failure; only the next silent sign-in does.
        assertFalse(logged("sign failed status:"));
        HwManager.jmLogin();
        assertTrue(logged("sign failed status:"));
    }

    @Test
    public void checkUpdateShowsTheDialogOnlyForANewerVersion() throws Exception {
        LaunchApp.start("Alice");
        try {
            // The published version is static, so it is reset in finally to leave other tests
            // unaffected.
            AppUpdateClient.published = new ApkUpgradeInfo(1, "1.0");
            HwManager.checkUpdate();
            // A published version code of 1 gives no dialog, while 2 below gives one.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            AppUpdateClient.published = new ApkUpgradeInfo(2, "1.1");
            HwManager.checkUpdate();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            AppUpdateClient.published = null;
        }
    }

    @Test
    public void gamePlayerIsTheSignedInAccount() throws Exception {
        LaunchApp.start("Alice");
        HwManager.getGamePlayer();
        // The player reported is the account LaunchApp signed in with.
        assertTrue(logged("player:Alice openId:"));
    }
}
