/*
 * Reads back the stored user and login records. Each is kept as JSON under its own key in the
 * KEY_VALUE table through CommonKVDao. Both getters give null when nothing is stored under their
 * key.
 */
package com.lorridor.database.dao;

import com.lorridor.bean.LoginInfo;
import com.lorridor.bean.UserInfo;

public class UserDao {
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_LOGIN_INFO = "login_info";
    private static UserDao instance;

    public static synchronized UserDao getInstance() {
        if (instance == null) {
            instance = new UserDao();
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        return CommonKVDao.getInstance().getObject(KEY_USER_INFO, UserInfo.class);
    }

    public LoginInfo getLoginInfo() {
        return CommonKVDao.getInstance().getObject(KEY_LOGIN_INFO, LoginInfo.class);
    }
}
