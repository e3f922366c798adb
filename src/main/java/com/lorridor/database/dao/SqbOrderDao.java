/*
 * Reads the JSON stored under sqb_info back as an ActiveResp through CommonKVDao, or null when
 * nothing is stored.
 */
package com.lorridor.database.dao;

import com.lorridor.network.bean.ActiveResp;

public class SqbOrderDao {
    private static final String KEY_SQB_INFO = "sqb_info";
    private static SqbOrderDao instance;

    public static synchronized SqbOrderDao getInstance() {
        if (instance == null) {
            instance = new SqbOrderDao();
        }
        return instance;
    }

    public ActiveResp getSqbData() {
        return CommonKVDao.getInstance().getObject(KEY_SQB_INFO, ActiveResp.class);
    }
}
