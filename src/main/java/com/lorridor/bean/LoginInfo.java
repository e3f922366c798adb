/*
 * Holds the login sign string, which UserDao reads back from stored JSON.
 */
package com.lorridor.bean;

public class LoginInfo {
    private String sign;

    public String getSign() {
        return sign;
    }
}
