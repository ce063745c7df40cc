package com.oasissdk.common;

/**
 * The game's listener for a channel logout.
 */
public interface UserListenerInfo {
    void onLogout(String msg);
}
