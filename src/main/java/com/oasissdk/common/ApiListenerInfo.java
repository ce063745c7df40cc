package com.oasissdk.common;

/**
 * The game's listener for a login result (a LoginMessageinfo) or a paid order id.
 */
public interface ApiListenerInfo {
    void onSuccess(Object obj);
}
