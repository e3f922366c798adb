/*
 * Checks how XsjApp rebuilds its state on start from the key-value table and its preferences, and
 * how setInitResp changes that state. Each test stores values through CommonKVDao or the setters,
 * then builds a fresh XsjApp over the same data with restart and checks its getters. The cases are
 * login and sign from stored user and login info, activation from stored sqb info, the PID rule,
 * what partial or null init replies keep, and which settings survive a restart and resetConfig.
 */
package com.lorridor;

import com.google.gson.Gson;
import com.lorridor.database.dao.CommonKVDao;
import com.lorridor.network.NetworkApi;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.connection.HttpConnection;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(XsjTestRunner.class)
public class XsjAppStateTest {
    private XsjApp app;

    // XsjApp's static DaoSession keeps the database that the JVM's first start opened, and
    // HttpConnection its sign: each test starts over an empty table and leaves both clean.
    @Before
    public void setUp() {
        // The table is cleared before restart, so the app built for each test starts from a fresh
        // install's state.
        XsjApp.getDaoSession().getKeyValueDao().deleteAll();
        app = restart();
    }

    @After
    public void tearDown() {
        XsjApp.getDaoSession().getKeyValueDao().deleteAll();
        // The sign lives on the HttpConnection singleton, so without this a logged-in test would
        // send it in later tests' requests.
        HttpConnection.getInstance().setSign(null);
    }

    // A new XsjApp over the same data, as after a process restart, run through its own start.
    private static XsjApp restart() {
        XsjApp started = new XsjApp();
        started.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        started.onCreate();
        return started;
    }

    /**
     * Writes straight into the key-value table; the tests then restart so that XsjApp's start
     * reads the value.
     */
    private static void store(String key, String value) {
        CommonKVDao.getInstance().insertKeyValue(key, value);
    }

    private static InitResp reply(String json) {
        return new Gson().fromJson(json, InitResp.class);
    }

    @Test
    public void freshInstallStartsLoggedOutAndInactive() {
        assertFalse(app.isLogin());
        assertEquals("not login", app.getUserIdIfisLogin());
        assertFalse(app.isActivateSqb());
        assertFalse(app.isActivateCode());
        assertEquals("", app.getAlmmPid());
        assertNull(app.getGroupType());
        assertTrue(app.isNewUserActivity());
        assertFalse(app.isEn());
        assertEquals("http://api.example/", app.getBaseUrl());
    }

    @Test
    public void startWithStoredUserIsLoggedInAndSendsSign() throws Exception {
        store("user_info", "{\"userId\":\"u42\"}");
        store("login_info", "{\"sign\":\"sign-42\"}");
        // Stored user info gives the user id, and the stored login info's sign must reach
        // HttpConnection, as the request below checks.
        app = restart();
        assertTrue(app.isLogin());
        assertEquals("u42", app.getUserIdIfisLogin());

        final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        Interceptor capture = chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            bodies.offer(body.readUtf8());
            // The interceptor answers with a status-0 reply itself, so the request never reaches
            // the network and the callback gets a success.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).body(ResponseBody.create(MediaType.parse("application/json"),
                            "{\"status\":0,\"data\":{}}")).build();
        };
        HttpConnection.getInstance().getHttpClient().interceptors().add(capture);
        try {
            HttpConnection.getInstance().sendReq(NetworkApi.GET_APP_INFO_SQB, Object.class,
                    (isOk, msgOrBean) -> { });
            // poll returns null if no body arrives within ten seconds, and the test then fails
            // with a NullPointerException.
            assertTrue(bodies.poll(10, TimeUnit.SECONDS).contains("sign=sign-42"));
        } finally {
            // The client belongs to the shared singleton, so the interceptor is removed even when
            // the assertion fails.
            HttpConnection.getInstance().getHttpClient().interceptors().remove(capture);
        }
    }

    @Test
    public void storedActiveRespActivatesOnlyWithNonZeroAppId() {
        // appId 7 with a code turns on both activation flags.
        store("sqb_info", "{\"appId\":7,\"code\":\"c7\"}");
        app = restart();
        assertTrue(app.isActivateSqb());
        assertTrue(app.isActivateCode());

        // Overwriting the entry with appId 0 turns both flags off again on the next start.
        store("sqb_info", "{\"appId\":0}");
        app = restart();
        assertFalse(app.isActivateSqb());
        assertFalse(app.isActivateCode());
    }

    @Test
    public void storedPidAlwaysWins() {
        store("PID", "mm_stored");
        app = restart();
        assertEquals("mm_stored", app.getAlmmPid());
        // A PID from a reply does not replace a stored one, either in memory or in the table.
        app.setInitResp(reply("{\"almmPid\":\"mm_reply\"}"));
        assertEquals("mm_stored", app.getAlmmPid());
        assertEquals("mm_stored", CommonKVDao.getInstance().getValueByKey("PID"));
    }

    @Test
    public void replyPidIsAdoptedAndStoredWhenNoneIsStored() {
        // An empty reply PID leaves the PID empty; a non-empty one is adopted and also stored,
        // which the restart on the last line reads back.
        app.setInitResp(reply("{\"almmPid\":\"\"}"));
        assertEquals("", app.getAlmmPid());
        app.setInitResp(reply("{\"almmPid\":\"mm_reply\"}"));
        assertEquals("mm_reply", app.getAlmmPid());
        assertEquals("mm_reply", restart().getAlmmPid());
    }

    @Test
    public void replyWithoutUserOrConfigKeepsThePreviousOnes() {
        app.setInitResp(reply("{\"almmPid\":\"mm1\",\"userInfo\":{\"userId\":\"u1\"},\"configInfo\":{}}"));
        assertEquals("u1", app.getUserIdIfisLogin());
        Object config = app.getConfigInfo();

        // A reply without userInfo or configInfo still becomes the current InitResp, but the user
        // id and config object from the earlier reply stay.
        InitResp partial = reply("{\"almmPid\":\"mm2\"}");
        app.setInitResp(partial);
        assertSame(partial, app.getInitResp());
        assertEquals("u1", app.getUserIdIfisLogin());
        assertSame(config, app.getConfigInfo());

        // Even a null reply clears only the InitResp; the user id, the config and the PID mm1 keep
        // their values.
        app.setInitResp(null);
        assertNull(app.getInitResp());
        assertEquals("u1", app.getUserIdIfisLogin());
        assertSame(config, app.getConfigInfo());
        assertEquals("mm1", app.getAlmmPid());
    }

    @Test
    public void settingsOutliveRestartUntilReset() {
        app.setAgent(true);
        app.setShowFee(true);
        app.setOpenAgent(true);
        app.setLorridorAgent(true);
        app.setOpenMiniProgram(true);
        app.setShowNative(false);
        app.setLevel(3);
        app.setEn(true);
        app.setBaseUrl("http://other.example/");
        // The group name lives in its own sqb_group preferences file, and commit writes it
        // synchronously so that restart reads it.
        app.getSharedPreferences("sqb_group", 0).edit().putString("sqb_group_name", "g1").commit();

        app = restart();
        assertTrue(app.isAgent() && app.isShowFee() && app.isOpenAgent());
        assertTrue(app.isLorridorAgent() && app.isOpenMiniProgram());
        assertFalse(app.isShowNative());
        assertEquals(3, app.getLevel());
        assertTrue(app.isEn());
        assertEquals("http://other.example/", app.getBaseUrl());
        assertEquals("g1", app.getGroupType());

        // resetConfig turns the agent, fee, mini-program and language flags off, turns showNative
        // on, sets the level to 0 and sets the new-user flag to false, while the base URL set
        // above stays.
        app.resetConfig();
        assertFalse(app.isAgent() || app.isShowFee() || app.isOpenAgent());
        assertFalse(app.isLorridorAgent() || app.isOpenMiniProgram());
        assertTrue(app.isShowNative());
        assertEquals(0, app.getLevel());
        assertFalse(app.isEn());
        assertFalse(app.isNewUserActivity());
        assertEquals("http://other.example/", app.getBaseUrl());
    }
}
