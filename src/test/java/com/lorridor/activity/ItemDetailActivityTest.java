/*
 * Checks that the item detail screen, opened by deep link against the local ApiServer, binds the
 * item reply into its views and that its click targets copy, share, open links and close the tip.
 * Each test opens the screen with open(), then waits through loaded() or await() before asserting,
 * because the reply arrives after setup() returns. setUp() starts the server and clears recorded
 * jumps, so each test reads only the intents it caused. The last test takes the activity through
 * pause, stop and destroy, then checks by reflection that view fields and click listeners are
 * released.
 */
package com.lorridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import apiserver.ApiServer;

import com.lorridor.R;
import com.lorridor.TestSupport;
import com.lorridor.XsjApp;
import com.lorridor.XsjTestRunner;
import com.lorridor.utils.UIHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

@RunWith(XsjTestRunner.class)
public class ItemDetailActivityTest {
    /**
     * Item id that the server answers with a full item; the expected texts in the tests belong to
     * it.
     */
    private static final String ITEM = "562781930417";
    /**
     * Every view id that gets a click listener, which destroyUnbindsFieldsAndListeners checks is
     * cleared after destroy.
     */
    private static final int[] CLICK_IDS = {R.id.tv_show_detail, R.id.tv_get_coupon, R.id.ll_share,
            R.id.iv_share, R.id.iv_back, R.id.iv_tip_close, R.id.tv_jump_join, R.id.ll_jump_buy,
            R.id.tv_again, R.id.ll_copy_tkl};

    @Before
    public void setUp() {
        // Called before every test, so ApiServer.start() is expected to tolerate being called
        // again while the server is already up.
        ApiServer.start();
        // Clears recorded started intents, so nextStarted() in a test sees only that test's jumps.
        TestSupport.resetJumps();
    }

    /**
     * setup() runs create, start and resume, so the item request has been sent but its reply may
     * not have arrived yet.
     */
    private ActivityController<ItemDetailActivity> open(String itemId) {
        return Robolectric.buildActivity(ItemDetailActivity.class,
                TestSupport.link("xsj://item_detail?itemId=" + itemId)).setup();
    }

    /**
     * Fails the test with "timed out" when TestSupport.waitUntil reports that the condition never
     * became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", TestSupport.waitUntil(done));
    }

    private static ItemDetailActivity loaded(ActivityController<ItemDetailActivity> c)
            throws InterruptedException {
        // A non-empty title is the sign that the reply has been bound; the other views are filled
        // in the same pass.
        await(() -> c.get().tvTitle.length() > 0);
        return c.get();
    }

    @Test
    public void deepLinkLoadsTheItemIntoTheViews() throws Exception {
        ItemDetailActivity a = loaded(open(ITEM));
        assertEquals("纯棉四件套 简约北欧风床单被套", a.tvTitle.getText().toString());
        assertEquals("¥89.00", a.tvPrice.getText().toString());
        assertEquals("¥139.00", a.tvOriginPrice.getText().toString());
        assertEquals("¥50", a.tvCouponPrice.getText().toString());
        assertEquals("使用期限：2024-06-01 至 2024-06-30", a.tvLimitDate.getText().toString());
        assertEquals("月销 3256", a.tvMonthSale.getText().toString());
        assertEquals("棉语家纺旗舰店", a.tvShopName.getText().toString());
        assertEquals("￥kZ8Q0bXy7Tn￥", a.tvCopyTkl.getText().toString());
        assertEquals(2, a.llImages.getChildCount());
        // The image list is filled but stays hidden until the show-detail text is clicked.
        assertEquals(View.GONE, a.llImages.getVisibility());
        TestSupport.click(a.tvShowDetail);
        assertEquals(View.VISIBLE, a.llImages.getVisibility());
    }

    @Test
    public void unknownItemShowsEmptyAndAgainReloads() throws Exception {
        // The server knows no item "1", so an error reply is expected instead of an item.
        ItemDetailActivity a = open("1").get();
        await(() -> a.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        TestSupport.click(a.findViewById(R.id.tv_again));
        // The toast count reaching 2 proves that the again button sent a second request and got a
        // second error reply.
        await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void clicksActOnTheItem() throws Exception {
        ItemDetailActivity a = loaded(open(ITEM));

        TestSupport.click(a.findViewById(R.id.ll_copy_tkl));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clipboard text must be exactly the text shown in tvCopyTkl.
        assertEquals(a.tvCopyTkl.getText().toString(), cm.getText().toString());
        // The app records that it made this copy itself, so its own clipboard content is marked as
        // such.
        assertTrue(XsjApp.getInstance().isSelfCopy());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        TestSupport.click(a.ivShare);
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which carries the title and item link separated
        // by a newline.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("纯棉四件套 简约北欧风床单被套\nhttp://m.shop.example/item/562781930417",
                send.getStringExtra(Intent.EXTRA_TEXT));

        TestSupport.click(a.tvGetCoupon);
        Uri coupon = TestSupport.nextStarted().getData();
        assertEquals("bc_coupon", coupon.getHost());
        assertEquals("http://m.shop.example/coupon/562781930417", coupon.getQueryParameter("url"));

        TestSupport.click(a.findViewById(R.id.ll_jump_buy));
        Uri buy = TestSupport.nextStarted().getData();
        assertEquals("web", buy.getHost());
        assertEquals("http://m.shop.example/item/562781930417", buy.getQueryParameter("url"));

        TestSupport.click(a.tvJumpJoin);
        // The join link opens UIHelper.INVITED_URL and not an item link.
        assertEquals(UIHelper.INVITED_URL, TestSupport.nextStarted().getData().getQueryParameter("url"));

        assertEquals(View.VISIBLE, a.llTipJoin.getVisibility());
        TestSupport.click(a.ivTipClose);
        assertEquals(View.GONE, a.llTipJoin.getVisibility());
        assertTrue(XsjApp.getInstance().isCloseDetailTip());
        // A newly opened screen reads the saved close flag, so the tip stays hidden without
        // another click.
        assertEquals(View.GONE, open(ITEM).get().llTipJoin.getVisibility());

        TestSupport.click(a.ivBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void destroyUnbindsFieldsAndListeners() throws Exception {
        ActivityController<ItemDetailActivity> c = open(ITEM);
        ItemDetailActivity a = loaded(c);
        // The views are collected before destroy, because the fields that point to them are
        // expected to be null afterwards.
        View[] clickable = new View[CLICK_IDS.length];
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickable[i] = a.findViewById(CLICK_IDS[i]);
        }
        c.pause().stop().destroy();
        for (Field f : ItemDetailActivity.class.getDeclaredFields()) {
            // Only non-private View fields are checked; the test shares the activity's package, so
            // it can read package-private fields without setAccessible.
            if (View.class.isAssignableFrom(f.getType()) && !Modifier.isPrivate(f.getModifiers())) {
                assertNull(f.getName(), f.get(a));
            }
        }
        for (View v : clickable) {
            assertFalse(v.hasOnClickListeners());
        }
    }
}
