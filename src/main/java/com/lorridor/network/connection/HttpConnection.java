/*
 * Posts form-encoded requests to the URL that NetworkApi gives for a request code, adds the
 * current sign to the form when one is set, and lets OkHttp run the call away from the caller. The
 * reply is unpacked on OkHttp's thread. A failed connection, a non-2xx code, a non-zero status or
 * an unparseable body becomes a failure that carries a text. Status 0 turns the data member into
 * an instance of the caller's class. deliver then hands the result to the callback on the main
 * thread.
 */
package com.lorridor.network.connection;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorridor.network.NetworkApi;
import com.lorridor.network.callback.NetworkCallback;
import com.lorridor.utils.Logger;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Sends requests as form posts carrying the login sign, and reads the reply envelope
 * {"status": 0, "msg": "...", "data": {...}}: status 0 is success, anything else an error whose
 * msg goes to the callback.
 */
public class HttpConnection {
    private static final String TAG = "HttpConnection";
    private static HttpConnection instance;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Volatile because one thread sets it while sendReq may read it on another; null leaves the
     * sign field out of the form.
     */
    private volatile String sign;

    public static synchronized HttpConnection getInstance() {
        if (instance == null) {
            instance = new HttpConnection();
        }
        return instance;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void sendReq(int reqCode, Class<?> respClass, NetworkCallback cb) {
        sendReq(reqCode, null, respClass, cb);
    }

    public void sendReq(int reqCode, Map<String, String> params, final Class<?> respClass,
                        final NetworkCallback cb) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        if (sign != null) {
            form.add("sign", sign);
        }
        final String url = NetworkApi.getUrlByReqCode(reqCode);
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Logger.e(TAG, url + " failed: " + e);
                deliver(cb, false, "网络连接失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // This path never reads the body, so it is closed here to release the
                        // connection.
                        response.body().close();
                        deliver(cb, false, "服务器错误(" + response.code() + ")");
                        return;
                    }
                    JsonObject reply = JsonParser.parseString(response.body().string())
                            .getAsJsonObject();
                    // A reply without status makes get return null and getAsInt throw, which lands
                    // in the catch as a parse failure; so does a body that is not a JSON object.
                    if (reply.get("status").getAsInt() != 0) {
                        JsonElement msg = reply.get("msg");
                        // A missing, JSON-null or empty msg falls back to the generic failure
                        // text, so {"status":3,"msg":""} still gives the callback a non-empty
                        // message.
                        String text = msg == null || msg.isJsonNull() ? null : msg.getAsString();
                        deliver(cb, false, TextUtils.isEmpty(text) ? "请求失败" : text);
                        return;
                    }
                    // A missing data member reaches Gson as null, so the callback gets a null bean
                    // with isOk true.
                    deliver(cb, true, gson.fromJson(reply.get("data"), respClass));
                } catch (Exception e) {
                    Logger.e(TAG, url + " bad reply: " + e);
                    deliver(cb, false, "数据解析失败");
                }
            }
        });
    }

    private void deliver(final NetworkCallback cb, final boolean isOk, final Object msgOrBean) {
        // Posting to the main looper puts every callback on the UI thread, whichever thread sent
        // or answered the request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onResponse(isOk, msgOrBean);
            }
        });
    }
}
