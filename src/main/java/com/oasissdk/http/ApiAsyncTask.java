package com.oasissdk.http;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * A running server call. The answer reaches the listener on this task's own thread, not the UI
 * thread; a call that throws reaches it as onError.
 */
public class ApiAsyncTask extends Thread {
    public static final int ERROR_REQUEST = -1;
    private final Callable<Object> request;
    private final ApiRequestListener listener;

    public ApiAsyncTask(Callable<Object> request, ApiRequestListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        Object obj;
        try {
            obj = request.call();
        } catch (Exception e) {
            Log.e("ApiAsyncTask", "request failed", e);
            listener.onError(ERROR_REQUEST);
            return;
        }
        listener.onSuccess(obj);
    }
}
