package com.lorridor.listener;

/**
 * Told whether a WeChat share went through.
 */
public interface OnWechatListener {
    void callback(boolean result);
}
