/*
 * Checks the mall screen that the order entry opens: after the server reply it shows the mall
 * name, link and order code, and its buttons copy, open and share them. TestSupport.logIn selects
 * the reply, which can be full, missing the share config, or an error. The progress dialog must be
 * dismissed in every case. After an error, the copy and open buttons must do nothing, since no
 * mall data has been loaded.
 */
package com.lorridor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorridor.R;
import com.lorridor.TestSupport;
import com.lorridor.XsjApp;
import com.lorridor.XsjTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(XsjTestRunner.class)
public class OrderNumActivityTest {
    /**
     * Mall link that the full reply carries; the expected copied, opened and shared texts are
     * built from it and NAME.
     */
    private static final String LINK = "http://m.shop.example/mall/index?code=XSJ6628";
    private static final String NAME = "小林的省钱商城";

    @Before
    public void setUp() {
        TestSupport.resetJumps();
    }

    private OrderNumActivity start() {
        return Robolectric.buildActivity(OrderNumActivity.class, TestSupport.link("xsj://order_num"))
                .setup().get();
    }

    /**
     * Returns null when the clipboard has no text, so a test can assert that nothing was copied.
     */
    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) XsjApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasText() ? cm.getText().toString() : null;
    }

    /**
     * Checks that a share went through a chooser and returns the text of the send intent inside
     * it.
     */
    private String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void mallIsShownCopiedOpenedAndShared() throws Exception {
        TestSupport.logIn(TestSupport.SIGN_WITH_CODE);
        OrderNumActivity activity = start();
        // The mall block becomes visible only after the reply is bound, so the later checks see
        // final values.
        assertTrue(TestSupport.waitUntil(() -> activity.llCms.getVisibility() == View.VISIBLE));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog must be the request's progress dialog, already closed by the time the
        // reply is bound.
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertEquals(NAME, activity.tvCmsName.getText().toString());
        assertEquals(LINK, activity.tvCmsLink.getText().toString());
        assertEquals("XSJ6628", activity.tvOrderNum.getText().toString());

        TestSupport.click(activity.findViewById(R.id.tv_copy_link));
        assertEquals(LINK, clipboard());
        assertTrue(XsjApp.getInstance().isSelfCopy());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        TestSupport.click(activity.findViewById(R.id.tv_copy_order));
        assertEquals("XSJ6628", clipboard());

        TestSupport.click(activity.findViewById(R.id.tv_goto_cms));
        // Both the link and the mall name are URL-encoded into the normal_web link.
        assertEquals("xsj://normal_web?url=" + URLEncoder.encode(LINK, "UTF-8") + "&title="
                + URLEncoder.encode(NAME, "UTF-8"),
                TestSupport.nextStarted().getDataString());
        TestSupport.click(activity.findViewById(R.id.tv_share_cms));
        assertEquals(NAME + "\n" + LINK, sharedText(shadowOf(activity).getNextStartedActivity()));

        // Choice -1 shares the link alone through the system chooser, without the name.
        activity.shareToWxWithImg(-1);
        assertEquals(LINK, sharedText(shadowOf(activity).getNextStartedActivity()));
        // WeChat is not installed here: the share goes through SharedManager and is refused.
        activity.shareToWxWithImg(0);
        // The screen registers itself as the app's WeChat listener before handing the share over.
        assertTrue(TestSupport.waitUntil(() -> XsjApp.getInstance().getWechatListener() == activity));
    }

    @Test
    public void replyWithoutShareConfigStillEndsTheProgress() throws Exception {
        // This sign gets a reply with no share config: the mall block still shows, but with an
        // empty link.
        TestSupport.logIn("e49b0c6a27f8d153");
        OrderNumActivity activity = start();
        assertTrue(TestSupport.waitUntil(() -> activity.llCms.getVisibility() == View.VISIBLE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", activity.tvCmsLink.getText().toString());
    }

    @Test
    public void errorReplyHidesTheMallAndCopiesNothing() throws Exception {
        // An unknown sign gets an error reply, which is shown as a toast.
        TestSupport.logIn("no-such-sign");
        OrderNumActivity activity = start();
        assertTrue(TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.llCms.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.click(activity.findViewById(R.id.tv_copy_link));
        TestSupport.click(activity.findViewById(R.id.tv_copy_order));
        assertNull(clipboard());
        // The copy clicks add no toast, so the error toast stays the only one shown.
        assertEquals(1, ShadowToast.shownToastCount());
        TestSupport.click(activity.findViewById(R.id.tv_goto_cms));
        // Without loaded mall data, the open button starts nothing.
        assertSame(null, TestSupport.nextStarted());
    }
}
