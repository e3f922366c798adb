/*
 * Checks that the mine screen asks the server for the signed-in user's score and order code, shows
 * or hides the score row and order entry from the reply, and falls back to a cached code.
 * TestSupport.logIn picks which server reply a test gets, and setting userInfo to null stands for
 * a logged-out user. Other tests drive Taobao authorisation and its sign-out dialog through
 * AlibcLogin, and check the static links to the integral shop, order list and cart. setUp() clears
 * recorded jumps so that nextStarted() returns only the intents of the current test.
 */
package com.lorridor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lorridor.R;
import com.lorridor.TestSupport;
import com.lorridor.XsjApp;
import com.lorridor.XsjTestRunner;
import com.lorridor.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(XsjTestRunner.class)
public class MineInfoActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetJumps();
    }

    /**
     * Each call builds a fresh activity from the mine_info link and runs it up to resumed.
     */
    private MineInfoActivity start() {
        return Robolectric.buildActivity(MineInfoActivity.class, TestSupport.link("xsj://mine_info"))
                .setup().get();
    }

    @Test
    public void replyShowsScoreAndOrderEntryThatOpensTheMall() throws Exception {
        TestSupport.logIn(TestSupport.SIGN_WITH_CODE);
        MineInfoActivity activity = start();
        // The score row becomes visible only once the reply has arrived, so waiting on it also
        // waits for the request.
        assertTrue(TestSupport.waitUntil(() -> activity.llScore.getVisibility() == View.VISIBLE));
        assertEquals("12", activity.tvScore.getText().toString());
        assertEquals(View.VISIBLE, activity.tvOrder.getVisibility());

        TestSupport.click(activity.tvOrder);
        Intent intent = TestSupport.nextStarted();
        assertEquals("xsj://order_num", intent.getDataString());
        assertEquals("XSJ6628", intent.getStringExtra("order_num"));
        // Resolving the intent through the package manager proves that the order_num link is
        // declared for OrderNumActivity.
        assertEquals(OrderNumActivity.class.getName(), XsjApp.getInstance().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void cachedCodeShowsUntilAnEmptyCodeHidesIt() throws Exception {
        // The cached code "OLD1" makes the order entry visible at once, before any reply.
        SharedPreferencesUtils.putString("mine_code", "OLD1");
        TestSupport.logIn(TestSupport.SIGN_WITHOUT_CODE);
        MineInfoActivity activity = start();
        assertEquals(View.VISIBLE, activity.tvOrder.getVisibility());
        // The reply for this sign carries an empty code, which hides the entry that the cached
        // code had shown.
        assertTrue(TestSupport.waitUntil(() -> activity.tvOrder.getVisibility() == View.GONE));
        assertEquals(View.GONE, activity.llScore.getVisibility());
    }

    @Test
    public void loggedOutSendsNoRequest() throws Exception {
        TestSupport.logIn(TestSupport.SIGN_WITH_CODE);
        // A null userInfo stands for a logged-out user even though a sign was set just before.
        XsjApp.getInstance().userInfo = null;
        SharedPreferencesUtils.putString("mine_code", "OLD2");
        MineInfoActivity activity = start();
        // Sleeping and then idling the main looper gives any request time to answer, so the
        // unchanged views below show that none was sent.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.llScore.getVisibility());
        assertEquals(View.VISIBLE, activity.tvOrder.getVisibility());
        TestSupport.click(activity.tvOrder);
        // With no reply, the order entry passes on the cached code.
        assertEquals("OLD2", TestSupport.nextStarted().getStringExtra("order_num"));
    }

    @Test
    public void taobaoAuthSignsInAndTheDialogSignsOut() {
        // Logs out first, so the screen starts unauthorised no matter what earlier tests left
        // behind.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
        MineInfoActivity activity = start();
        assertEquals(activity.getString(R.string.taobao_no_auth), activity.tvAuthStatus.getText().toString());
        View auth = activity.findViewById(R.id.ll_taobao_auth);

        // The first click authorises at once, as the toast and texts checked right after it show.
        TestSupport.click(auth);
        assertEquals(activity.getString(R.string.taobao_auth_success), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.taobao_logout), activity.tvAuthStatus.getText().toString());
        assertEquals(activity.getString(R.string.taobao_authed_tip), activity.tvTaobaoLogin.getText().toString());

        // A click while authorised asks for confirmation in a dialog instead of signing out
        // directly.
        TestSupport.click(auth);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.taobao_auth_logout_tip),
                ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        // The left button dismisses the dialog and keeps the login.
        TestSupport.click(dialog.findViewById(R.id.tv_left));
        assertFalse(dialog.isShowing());
        assertTrue(AlibcLogin.getInstance().isLogin());

        TestSupport.click(auth);
        dialog = ShadowDialog.getLatestDialog();
        // The right button signs out, shows the logout toast and restores the unauthorised texts.
        TestSupport.click(dialog.findViewById(R.id.tv_right));
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.taobao_no_auth), activity.tvAuthStatus.getText().toString());
        assertEquals(activity.getString(R.string.taobao_auth_login_tip), activity.tvTaobaoLogin.getText().toString());
    }

    @Test
    public void linksOpenIntegralShopOrderAndCart() {
        MineInfoActivity activity = start();
        TestSupport.click(activity.findViewById(R.id.ll_score));
        assertEquals("xsj://sqb_integral", TestSupport.nextStarted().getDataString());
        TestSupport.click(activity.findViewById(R.id.tv_order_tb));
        assertEquals("xsj://shop_order", TestSupport.nextStarted().getDataString());
        TestSupport.click(activity.findViewById(R.id.tv_cart));
        assertEquals("xsj://shop_cart", TestSupport.nextStarted().getDataString());
    }
}
