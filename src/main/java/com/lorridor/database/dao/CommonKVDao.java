/*
 * Stores string values under string keys in the KEY_VALUE table through the app's DaoSession. It
 * reads a key's value back as an object parsed with Gson. SqbOrderDao and UserDao call getObject,
 * each with its own fixed keys.
 */
package com.lorridor.database.dao;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorridor.XsjApp;
import com.lorridor.database.greenDao.KeyValue;

public class CommonKVDao {
    private static CommonKVDao instance;
    private final Gson gson = new Gson();

    public static synchronized CommonKVDao getInstance() {
        if (instance == null) {
            instance = new CommonKVDao();
        }
        return instance;
    }

    public String getValueByKey(String key) {
        KeyValue keyValue = XsjApp.getDaoSession().getKeyValueDao().load(key);
        // A missing key gives null, and so does a row whose value is null.
        return keyValue == null ? null : keyValue.getValue();
    }

    // A key holds one value: writing it again replaces the row.
    public void insertKeyValue(String key, String value) {
        XsjApp.getDaoSession().getKeyValueDao().insertOrReplace(new KeyValue(key, value));
    }

    <T> T getObject(String key, Class<T> clazz) {
        String json = getValueByKey(key);
        // Null or empty stored text gives null without calling Gson; any other text is parsed as
        // JSON into clazz.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, clazz);
    }
}
