/*
 * Checks how UIHelper turns links and calls into started activities: repeat starts of one link are
 * throttled, known web paths become native screens, tab links switch MainActivity tabs, and
 * gallery, search and chat jumps carry their data. A PreviewPicActivity serves as the caller, and
 * MainActivity takes its place where tab handling matters. passThrottle() advances the main looper
 * clock before a jump, so the throttle left by an earlier start does not swallow it. Started
 * intents are read back through TestSupport.nextStarted() or the shadow's results queue.
 */
package com.lorridor.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorridor.MainTab;
import com.lorridor.R;
import com.lorridor.TestSupport;
import com.lorridor.XsjApp;
import com.lorridor.XsjTestRunner;
import com.lorridor.activity.MainActivity;
import com.lorridor.activity.PreviewPicActivity;
import com.lorridor.bean.Image;
import com.lorridor.bean.ShareInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(XsjTestRunner.class)
public class UIHelperTest {
    /**
     * The calling activity; most tests use the preview screen from setUp, and one swaps in a
     * MainActivity.
     */
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.resetJumps();
        activity = Robolectric.buildActivity(PreviewPicActivity.class).setup().get();
    }

    /**
     * Running the main looper 600 ms ahead lets the delayed reset of the throttle run.
     */
    private static void passThrottle() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the data string of the started intent, or null when the jump started nothing.
     */
    private String jump(String uri) {
        passThrottle();
        UIHelper.jumpByUri(activity, uri);
        Intent intent = TestSupport.nextStarted();
        return intent == null ? null : intent.getDataString();
    }

    /**
     * Builds the expected web link: the target URL is URL-encoded and isShareHidden is appended as
     * given.
     */
    private static String web(String host, String url, int isShareHidden) throws Exception {
        return "xsj://" + host + "?url=" + URLEncoder.encode(url, "UTF-8") + "&isShareHidden=" + isShareHidden;
    }

    @Test
    public void aSecondStartOfTheSameLinkWaitsForTheHandler() {
        // The first start goes to the app's own package, with FLAG_ACTIVITY_NEW_TASK set.
        UIHelper.startActivity(activity, "xsj://throttle");
        Intent intent = TestSupport.nextStarted();
        assertEquals("xsj://throttle", intent.getDataString());
        assertEquals(activity.getPackageName(), intent.getPackage());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The same link started again before the looper has run is dropped, so nothing is
        // recorded.
        UIHelper.startActivity(activity, "xsj://throttle");
        assertNull(TestSupport.nextStarted());
        passThrottle();
        UIHelper.startActivity(activity, "xsj://throttle");
        assertEquals("xsj://throttle", TestSupport.nextStarted().getDataString());

        ShadowActivity shadow = shadowOf(activity);
        UIHelper.jumpToLogin(activity);
        // Both login calls start an activity, since two results are read from the queue below: the
        // first has request code 8213, the second the login link.
        UIHelper.jumpToLogin(activity);
        assertEquals(8213, shadow.getNextStartedActivityForResult().requestCode);
        assertEquals("xsj://login", shadow.getNextStartedActivityForResult().intent.getDataString());
        UIHelper.jumpToThemeReply(activity, "7");
        assertEquals(UIHelper.THEME_REPLY_REQUEST_CODE, shadow.getNextStartedActivityForResult().requestCode);
        // A result only comes back to a screen started in the caller's own task.
        UIHelper.jumpToApplyFxk(activity);
        ShadowActivity.IntentForResult apply = shadow.getNextStartedActivityForResult();
        assertEquals(4098, apply.requestCode);
        // Unlike plain starts, this intent has no FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, apply.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void webLinksGoToFxPagesOrTheWebView() throws Exception {
        String api = XsjApp.getInstance().getBaseUrl() + "api/1/user/";
        // Known paths under the API base are mapped to native screens instead of a web page.
        assertEquals("xsj://fx_team", jump(api + "jumpAgentH5"));
        assertEquals("xsj://overview?index=1", jump(api + "overview"));
        assertEquals("xsj://sqb_order", jump(api + "detailApply"));
        assertEquals("xsj://cash_num", jump(api + "apply"));
        String page = "http://m.shop.example/h5/page?a=1&b=2";
        // Any other URL opens the web screen with the URL encoded and isShareHidden set to -1.
        assertEquals(web("web", page, -1), jump(page));

        passThrottle();
        UIHelper.startBannerActivity(activity, "http://m.shop.example/banner");
        assertEquals(web("web", "http://m.shop.example/banner", 1), TestSupport.nextStarted().getDataString());
        UIHelper.startCouponActivity(activity, "http://m.shop.example/coupon", null);
        assertEquals(web("bc_coupon", "http://m.shop.example/coupon", 1), TestSupport.nextStarted().getDataString());
        UIHelper.startCouponActivity(activity, "http://m.shop.example/coupon2", new ShareInfo());
        // A non-null ShareInfo is serialised and appended, URL-encoded, as the shareInfo
        // parameter.
        assertEquals(web("bc_coupon", "http://m.shop.example/coupon2", 1) + "&shareInfo=%7B%7D",
                TestSupport.nextStarted().getDataString());

        // With native pages turned off, the fx and order-detail jumps open agent_web with the API
        // URL.
        XsjApp.getInstance().setShowNative(false);
        passThrottle();
        UIHelper.jumpFxH5(activity);
        assertEquals("xsj://agent_web?url=" + URLEncoder.encode(api + "jumpAgentH5", "UTF-8"), TestSupport.nextStarted().getDataString());
        UIHelper.jumpOrderDetail(activity);
        assertEquals("xsj://agent_web?url=" + URLEncoder.encode(api + "detailApply", "UTF-8"), TestSupport.nextStarted().getDataString());
        assertEquals(XsjApp.getInstance().getBaseUrl(), UIHelper.WEB_BASE_URL);
    }

    @Test
    public void insideMainActivityTabLinksSwitchTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_tabs);
        assertTrue(tabs.getChildAt(0).isSelected());
        activity = main;
        // Inside MainActivity a tab link starts nothing, so jump returns null and the matching tab
        // becomes selected.
        assertNull(jump("xsj://cate"));
        assertTrue(tabs.getChildAt(1).isSelected());
        assertNull(jump("xsj://me"));
        assertTrue(tabs.getChildAt(4).isSelected());
        // A link that is not a tab still starts its screen, even from MainActivity.
        assertEquals("xsj://order_num", jump("xsj://order_num"));

        Bundle bundle = new Bundle();
        bundle.putString("tab", "index");
        UIHelper.jumpToIndexWithBundle(main, bundle);
        Intent intent = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Going back to the index uses FLAG_ACTIVITY_CLEAR_TOP and passes the bundle's entries as
        // extras.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("index", intent.getStringExtra("tab"));
    }

    @Test
    public void tabLinksFromOtherScreensOpenMainActivityAtThatTab() throws Exception {
        String[] links = {"xsj://me", "xsj://cate"};
        // Expected tab for each link, in the same order as links.
        MainTab[] selected = {MainTab.MINE, MainTab.FIND};
        for (int i = 0; i < links.length; i++) {
            passThrottle();
            UIHelper.jumpByUri(activity, links[i]);
            Intent intent = TestSupport.nextStarted();
            ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
            assertEquals(MainActivity.class.getName(), info.activityInfo.name);
            // Building MainActivity from the started intent shows which tab that intent selects.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_tabs);
            assertTrue(tabs.getChildAt(selected[i].getIdx()).isSelected());
            assertFalse(tabs.getChildAt(MainTab.INDEX.getIdx()).isSelected());
        }
    }

    @Test
    public void galleryAndSearchJumpsCarryTheirData() throws Exception {
        Image image = new Image();
        // The null entry is dropped, so one image arrives together with position 2.
        UIHelper.jumpToGalleryWithImages(activity, Arrays.asList(image, null), 2);
        Intent intent = TestSupport.nextStarted();
        assertEquals("xsj://gallery", intent.getDataString());
        assertEquals(2, intent.getIntExtra("bundle_gallery_poi", 0));
        assertEquals(1, ((ArrayList<?>) intent.getSerializableExtra("bundle_gallery_images")).size());

        UIHelper.jumpToSearchAllResult(activity, "连衣裙 & 夏", "3", "index", 1);
        // The query is URL-encoded, and the category, source and search type follow as plain
        // parameters.
        assertEquals("xsj://search?q=" + URLEncoder.encode("连衣裙 & 夏", "UTF-8")
                + "&topCategory=3&from=index&searchType=1", TestSupport.nextStarted().getDataString());
        // The search is also logged under the Statistics tag with its raw query.
        assertTrue(ShadowLog.getLogsForTag("Statistics").get(0).msg.contains("连衣裙 & 夏"));
    }

    @Test
    public void chatSendsALoggedOutUserToLogin() {
        TestSupport.logIn(TestSupport.SIGN_WITH_CODE);
        UIHelper.jumpToChatDialog(activity, "", "r1", "Ann");
        assertEquals("xsj://chat_detail?receiverId=r1&receiverName=Ann", TestSupport.nextStarted().getDataString());
        XsjApp.getInstance().userInfo = null;
        // With userInfo null, the chat jump opens login for a result instead.
        UIHelper.jumpToChatDialog(activity, "", "r1", "Ann");
        assertEquals(8213, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
