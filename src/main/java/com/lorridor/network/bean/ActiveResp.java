package com.lorridor.network.bean;

/**
 * Reply of request 667 (app info): the bound app, its score switch, the score and the order code.
 */
public class ActiveResp {
    private int appId;
    private int scoreStatus;
    private String score;
    private String code;

    public int getAppId() {
        return appId;
    }

    public int getScoreStatus() {
        return scoreStatus;
    }

    public String getScore() {
        return score;
    }

    public String getCode() {
        return code;
    }
}
