/*
 * Holds the user id, which UserDao parses from stored JSON.
 */
package com.lorridor.bean;

public class UserInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
