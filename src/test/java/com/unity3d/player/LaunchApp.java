package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.account.AccountAuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of the start (mvn -q test -Dtest=LaunchApp): launches the app's launcher intent as Android does,
 * answers the sign-in screen with a player name (-Dplayer=..., default Player) and starts the activity the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity open(Intent intent) throws Exception {
        System.out.println("started: " + intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app and signs in as name on the sign-in screen it opens; returns the game screen. */
    static MainActivity start(String name) throws Exception {
        Activity login = launch();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        System.out.println("started for result " + signIn.requestCode + ": " + signIn.intent);
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountAuthManager.EXTRA_DISPLAY_NAME, name));
        return (MainActivity) open(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void launchesTheApp() throws Exception {
        ShadowLog.stream = System.out;
        start(System.getProperty("player", "Player"));
    }
}
