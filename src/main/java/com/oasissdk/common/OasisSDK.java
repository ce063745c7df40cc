package com.oasissdk.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syrorix.sdk.Fgysdk;

/**
 * Hands channel results to the game on the main thread: what 1 is a login result, what 2 a paid
 * order id.
 */
public class OasisSDK {
    public static UserListenerInfo userlistenerinfo;

    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Fgysdk.mListener.onSuccess(msg.obj);
                    break;
                case 2:
                    Fgysdk.paylistener.onSuccess(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
}
