// Stand-in for the LD channel SDK's callback of the same name (an outside service; see README).
package com.ld.sdk.account.api;

public interface InitCallBack {
    void callback(int code, String desc);
}
