package com.lorridor.network.bean;

import com.lorridor.bean.ConfigInfo;
import com.lorridor.bean.UserInfo;

/**
 * Reply of the init request: the Alimama PID and, when present, the user and the app config.
 */
public class InitResp {
    private String almmPid;
    private UserInfo userInfo;
    private ConfigInfo configInfo;

    public String getAlmmPid() {
        return almmPid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }
}
