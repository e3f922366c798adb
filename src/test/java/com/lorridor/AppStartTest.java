/*
 * Checks the app's start under XsjTestRunner. The start must log no error under Logger's fixed tag
 * and must set up the network type, Fresco, the three share APIs, push and the crash handler. A
 * stored push_setting of false must keep push off on the next start, and the launcher must open
 * MainActivity with one tab view per MainTab.
 */
package com.lorridor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorridor.activity.MainActivity;
import com.lorridor.crash.CrashHandler;
import com.lorridor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(XsjTestRunner.class)
public class AppStartTest {

    /**
     * Returns the latest message logged under tag; if a tag has no logs at all, get(-1) throws and
     * fails the test.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void everyStartStepRunsToItsEnd() throws Exception {
        XsjApp app = XsjApp.getInstance();
        // Xsj is Logger's own tag, so any Logger.error or Logger.p during the start fails here
        // with its message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Xsj")) {
            assertTrue(item.msg, item.type != Log.ERROR);
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(cm.getActiveNetworkInfo().getType(), app.getNetworkType());
        assertNotNull(Fresco.getImagePipeline());
        assertNotNull(app.getWeixinApi());
        assertNotNull(app.getTencent());
        assertNotNull(app.getWeiboShareAPI());
        assertTrue(lastLog("PushManager").contains("on"));

        // The handler is called directly rather than by throwing, so the test thread survives;
        // afterwards exactly one file must be in files/crash and hold the exception's message.
        CrashHandler.getInstance(app).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File[] crashes = new File(app.getFilesDir(), "crash").listFiles();
        assertEquals(1, crashes.length);
        assertTrue(new String(Files.readAllBytes(crashes[0].toPath()), "UTF-8").contains("boom"));
    }

    @Test
    public void pushStaysOffWhenTurnedOff() {
        SharedPreferencesUtils.putBoolean("push_setting", false);
        // A second XsjApp, started by hand, reads the stored false, since the instance Robolectric
        // started earlier ran before the value was written.
        XsjApp again = new XsjApp();
        again.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        again.onCreate();
        assertTrue(lastLog("PushManager").contains("off"));
    }

    @Test
    public void launcherShowsTheFiveTabs() throws Exception {
        Context app = XsjApp.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_tabs);
        assertEquals(MainTab.values().length, tabs.getChildCount());
        for (MainTab tab : MainTab.values()) {
            // The child at each tab's index must show that tab's title string, so the order in
            // ll_tabs follows getIdx.
            assertEquals(app.getString(tab.getTitleRes()), ((TextView) tabs.getChildAt(tab.getIdx())).getText().toString());
        }
    }
}
