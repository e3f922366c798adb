package com.lorridor.config;

import com.lorridor.utils.SharedPreferencesUtils;

public class Config {
    public static final String KEY_DEBUG_MODE = "debug_mode";
    private static final Config instance = new Config();

    public static Config getInstance() {
        return instance;
    }

    /**
     * The debug switch is a stored setting, off unless "debug_mode" has been set to true.
     */
    public boolean isDebugMode() {
        return SharedPreferencesUtils.getBoolean(KEY_DEBUG_MODE, false);
    }
}
