/*
 * Checks HttpConnection against the local ApiServer: each reply reaches the caller's callback on
 * the main thread, either as the response bean or, on failure, as an error message. send() starts
 * a request, then sleeps and idles the main looper in turns until the callback has run. The sign
 * set through setSign decides which user's data the server returns. Other tests cover an error
 * reply, an unreachable proxy and the debug switch that changes the base URL.
 */
package com.lorridor.network;

import android.os.Looper;

import com.lorridor.XsjTestRunner;
import com.lorridor.network.bean.ActiveResp;
import com.lorridor.network.bean.ItemDetailResp;
import com.lorridor.network.connection.HttpConnection;
import com.lorridor.utils.SharedPreferencesUtils;
import com.squareup.okhttp.ConnectionPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(XsjTestRunner.class)
public class HttpConnectionTest {
    /**
     * Signs that the server maps to a user with a score and a code, and to a user without a code.
     */
    private static final String SIGN_SCORED = "a7f3c9e2b15d4068";
    private static final String SIGN_NO_CODE = "5d20e81f9c3b7a46";

    @Before
    public void setUp() {
        ApiServer.start();
    }

    // Sends the request and waits for its callback: {isOk, msgOrBean, the calling thread}.
    private static Object[] send(int reqCode, Map<String, String> params, Class<?> respClass)
            throws InterruptedException {
        // Slot 0 stays null until the callback has run, and the wait loop below stops on that.
        final Object[] result = new Object[3];
        HttpConnection.getInstance().sendReq(reqCode, params, respClass, (isOk, msgOrBean) -> {
            result[0] = isOk;
            result[1] = msgOrBean;
            result[2] = Thread.currentThread();
        });
        // Polls at most 300 times, 50 ms apart, so about 15 seconds, idling the main looper each
        // time so that a callback posted to it can run.
        for (int i = 0; i < 300 && result[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no callback", result[0]);
        return result;
    }

    @Test
    public void replyReachesCallbackAsBeanOnMainThread_forTheUserOfTheSign() throws Exception {
        HttpConnection.getInstance().setSign(SIGN_SCORED);
        Object[] result = send(NetworkApi.GET_APP_INFO_SQB, null, ActiveResp.class);
        assertEquals(true, result[0]);
        // The callback must run on the main looper's thread, not on the network thread.
        assertSame(Looper.getMainLooper().getThread(), result[2]);
        ActiveResp resp = (ActiveResp) result[1];
        assertEquals(1, resp.getScoreStatus());
        assertEquals("12.8", resp.getScore());
        assertEquals("XSJ6628", resp.getCode());

        // Changing the sign on the same singleton changes which user's data the next reply holds.
        HttpConnection.getInstance().setSign(SIGN_NO_CODE);
        resp = (ActiveResp) send(NetworkApi.GET_APP_INFO_SQB, null, ActiveResp.class)[1];
        assertEquals(0, resp.getScoreStatus());
        assertEquals("", resp.getCode());
    }

    @Test
    public void itemDetailCarriesItsItemId() throws Exception {
        // The itemId parameter picks the item, so the reply holds that item's title.
        Object[] result = send(NetworkApi.GET_ITEM_DETAIL_INFO_V2,
                Collections.singletonMap("itemId", "608435172290"), ItemDetailResp.class);
        assertEquals(true, result[0]);
        assertEquals("便携保温杯 316不锈钢 500ml", ((ItemDetailResp) result[1]).getTitle());
    }

    @Test
    public void errorReplyReachesCallbackAsMessage() throws Exception {
        HttpConnection.getInstance().setSign("not-a-known-sign");
        Object[] result = send(NetworkApi.GET_APP_INFO_SQB, null, ActiveResp.class);
        assertEquals(false, result[0]);
        assertEquals("登录已失效，请重新登录", result[1]);
    }

    @Test
    public void unreachableServerReachesCallbackAsMessage() throws Exception {
        int closedPort;
        // Opening a socket on port 0 gets a free port; closing it again leaves a port that refuses
        // connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String proxyPort = System.getProperty("https.proxyPort");
        // Sends HTTPS traffic through a proxy on the closed port, so the request fails to connect.
        System.setProperty("https.proxyPort", String.valueOf(closedPort));
        try {
            // The client keeps OkHttp's default pool; a kept-alive proxy connection would be reused.
            ConnectionPool.getDefault().evictAll();
            HttpConnection.getInstance().setSign(SIGN_SCORED);
            Object[] result = send(NetworkApi.GET_APP_INFO_SQB, null, ActiveResp.class);
            assertEquals(false, result[0]);
            assertSame(Looper.getMainLooper().getThread(), result[2]);
            // A failed connection reaches the callback as a fixed message, again on the main
            // thread.
            assertEquals("网络连接失败，请检查网络后重试", result[1]);
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    @Test
    public void debugSwitchSelectsDebugBaseUrl() {
        // Without the debug flag the request code maps to the production host.
        assertEquals("https://api.shop.example/api/1/app/getAppInfo",
                NetworkApi.getUrlByReqCode(NetworkApi.GET_APP_INFO_SQB));
        // Setting debug_mode to true switches the same request code to the test host.
        SharedPreferencesUtils.putBoolean("debug_mode", true);
        assertEquals("https://test.shop.example/api/1/app/getAppInfo",
                NetworkApi.getUrlByReqCode(NetworkApi.GET_APP_INFO_SQB));
    }
}
