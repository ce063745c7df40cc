package com.oasissdk.http;

/**
 * The answer to a server call: the parsed answer, or an error code.
 */
public interface ApiRequestListener {
    void onSuccess(Object obj);

    void onError(int errorCode);
}
