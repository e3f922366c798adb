package com.lorridor;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.connection.HttpConnection;
import com.lorridor.utils.UIHelper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * What the screen tests share: the API server stand-in, a signed-in user, deep links and waiting
 * for a reply on the main looper.
 */
public final class TestSupport {
    /** Signs of api-data.json: a user with score and code, one with neither. */
    public static final String SIGN_WITH_CODE = "a7f3c9e2b15d4068";
    public static final String SIGN_WITHOUT_CODE = "5d20e81f9c3b7a46";

    private TestSupport() {
    }

    /**
     * Clears UIHelper's jump throttle as its handler does. Robolectric drops the handler's pending
     * message and sets the clock back between tests, which would leave the throttle closed.
     */
    public static void resetJumps() {
        new UIHelper.MyHandler(Looper.getMainLooper()).handleMessage(Message.obtain(null, 0));
    }

    /** Signs a user in as the init reply does, and starts the API server stand-in. */
    public static void logIn(String sign) {
        ApiServer.start();
        XsjApp.getInstance().setInitResp(new Gson().fromJson(
                "{\"userInfo\":{\"userId\":\"u-" + sign + "\"}}", InitResp.class));
        HttpConnection.getInstance().setSign(sign);
    }

    /** The next screen that the app was asked to start, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(XsjApp.getInstance()).getNextStartedActivity();
    }

    public static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setPackage(XsjApp.getInstance().getPackageName());
    }

    /**
     * Clicks as a person does: ButterKnife's debouncing takes one click until the main looper
     * runs again, so the looper runs after each.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }
}
