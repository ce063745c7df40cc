package com.oasissdk.common;

/**
 * The game's listener for fusion init: "success", or "update" when a forced update is due.
 */
public interface InitListener {
    void Success(String msg);
}
