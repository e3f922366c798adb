package com.lorridor.network.callback;

/**
 * Called on the main thread: (true, the reply's data as the requested bean) or (false, a message).
 */
public interface NetworkCallback {
    void onResponse(boolean isOk, Object msgOrBean);
}
