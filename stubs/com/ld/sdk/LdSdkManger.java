// Stand-in for the LD channel SDK (an outside sign-in and billing service that can't be had
// here; see README). It runs in-process: one account per device, signed with the game's
// appSecret; the charge screen only logs the order and answers unpaid.
package com.ld.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

/**
 * Imitates the channel's sign-in in-process. init keeps appSecret only when gameId, channel and
 * appSecret are all non-empty, and clears it otherwise, so showLoginView fails until an init
 * succeeds. Login signs with the md5 of uid, Unix-second timestamp and appSecret, written as 32
 * lowercase hex digits. The LoginCallBack kept by showLoginView is the one the float ball's tap
 * answers with CODE_LOGOUT, until DoRelease removes the ball and drops it. enterGame fails on the
 * first empty field among uid, serverId, serverName, money and partyName.
 */
public class LdSdkManger {
    public static final int CODE_OK = 0, CODE_FAIL = 1, CODE_LOGOUT = 2, CODE_UNPAID = 3;
    private static final String TAG = "LdSdk", FLOAT_TAG = "ld_float";
    private static final LdSdkManger instance = new LdSdkManger();
    private String appSecret, accountUid;
    private LoginCallBack loginCallBack;

    public static LdSdkManger getInstance() {
        return instance;
    }

    public void init(Activity activity, LdInfo info, InitCallBack callBack) {
        if (isEmpty(info.gameId) || isEmpty(info.channel) || isEmpty(info.appSecret)) {
            appSecret = null;
            callBack.callback(CODE_FAIL, "gameId, channel and appSecret are needed");
            return;
        }
        appSecret = info.appSecret;
        callBack.callback(CODE_OK, "init success");
    }

    public void showLoginView(Activity activity, LoginCallBack callBack) {
        loginCallBack = callBack;
        if (appSecret == null) {
            callBack.callback(CODE_FAIL, "", "", "", "not initialized");
            return;
        }
        if (accountUid == null) {
            accountUid = String.valueOf(10000000 + new Random().nextInt(90000000));
        }
        String timestamp = now();
        callBack.callback(CODE_OK, accountUid, timestamp, md5(accountUid + timestamp + appSecret), "login success");
    }

    /** A small "LD" ball on the window; a tap logs the account out. */
    public void showFloatView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View ball = decor.findViewWithTag(FLOAT_TAG);
        if (ball == null) {
            TextView text = new TextView(activity);
            text.setTag(FLOAT_TAG);
            text.setText("LD");
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0xFFE65100);
            text.setPadding(24, 24, 24, 24);
            text.setOnClickListener(v -> {
                if (loginCallBack != null) {
                    loginCallBack.callback(CODE_LOGOUT, accountUid == null ? "" : accountUid, now(), "", "logout");
                }
            });
            decor.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            ball = text;
        }
        ball.setVisibility(View.VISIBLE);
    }

    public void hideFlowView(Activity activity) {
        View ball = activity.getWindow().getDecorView().findViewWithTag(FLOAT_TAG);
        if (ball != null) {
            ball.setVisibility(View.GONE);
        }
    }

    public void DoRelease(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(decor.findViewWithTag(FLOAT_TAG));
        loginCallBack = null;
    }

    public void enterGame(Context context, LdGameInfo info, EntryCallback callBack) {
        String[][] needed = {{"uid", info.uid}, {"serverId", info.serverId}, {"serverName", info.serverName},
                {"money", info.money}, {"partyName", info.partyName}};
        for (String[] field : needed) {
            if (isEmpty(field[1])) {
                callBack.callback(CODE_FAIL, field[0] + " is needed");
                return;
            }
        }
        Log.i(TAG, "enterGame uid=" + info.uid + " serverId=" + info.serverId + " roleId=" + info.roleId
                + " roleName=" + info.roleName + " level=" + info.level);
        callBack.callback(CODE_OK, "success");
    }

    public void showChargeView(Activity activity, LdPayInfo info, PayCallback callBack) {
        Log.i(TAG, "charge orderId=" + info.orderId + " amount=" + info.amount + " productId=" + info.productId
                + " productName=" + info.productName + " roleId=" + info.roleId + " roleName=" + info.roleName
                + " serverId=" + info.serverId + " serverName=" + info.serverName);
        callBack.callback(CODE_UNPAID, accountUid == null ? "" : accountUid, now(), "", "unpaid");
    }

    /** A two-button exit screen: confirm answers 0, cancel CODE_FAIL. */
    public void showExitView(Activity activity, ExitCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callBack.onFinish(CODE_OK, "exit"))
                .setNegativeButton("取消", (dialog, which) -> callBack.onFinish(CODE_FAIL, "cancel"))
                .show();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
