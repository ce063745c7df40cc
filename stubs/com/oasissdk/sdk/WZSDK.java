// Stand-in for the fusion server (a game's server that can't be had here; see README). It
// answers the four calls in-process, each on its own ApiAsyncTask thread, from their inputs.
package com.oasissdk.sdk;

import android.content.Context;

import com.oasissdk.http.ApiAsyncTask;
import com.oasissdk.http.ApiRequestListener;
import com.oasissdk.model.InitMsg;
import com.oasissdk.model.LoginMessage;
import com.oasissdk.model.UpdateApp;
import com.syrorix.model.Fgpy;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the four server calls from their inputs, each on a new ApiAsyncTask thread, so listeners
 * run off the UI thread. A login with both useruid and usertoken set stores agent, an underscore
 * and useruid as the uid that later orders carry. Order ids are FG plus epoch milliseconds plus a
 * shared counter. An update check answers with the UpdateApp last published for that channel id,
 * or with no new version; publishUpdate and the check share the instance lock because they reach
 * the map from different threads.
 */
public class WZSDK {
    private static final WZSDK instance = new WZSDK();
    private final Map<String, UpdateApp> updates = new HashMap<>();
    private final AtomicInteger orders = new AtomicInteger();
    private volatile String loginUid = "";

    public static WZSDK get() {
        return instance;
    }

    /** Publishes a new version for a channel id; its update checks answer with it. */
    public synchronized void publishUpdate(String channelId, String updatetype, String versionurl, String updatecontent) {
        UpdateApp update = new UpdateApp();
        update.setResult(true);
        update.setNewversion(true);
        update.setUpdatetype(updatetype);
        update.setVersionurl(versionurl);
        update.setUpdatecontent(updatecontent);
        updates.put(channelId, update);
    }

    public ApiAsyncTask startFusionInit(Context context, String appId, String appKey, String agent,
                                        ApiRequestListener listener) {
        return start(() -> {
            InitMsg msg = new InitMsg();
            if (!isEmpty(appId) && !isEmpty(appKey)) {
                msg.setResult(true);
                msg.setSessid(UUID.randomUUID().toString());
                msg.setToken(UUID.randomUUID().toString());
                msg.setQq("");
                msg.setPhone("");
            }
            return msg;
        }, listener);
    }

    public ApiAsyncTask startFusionLogin(Context context, String appId, String appKey, String agent, String body,
                                         ApiRequestListener listener) {
        return start(() -> {
            JSONObject json = new JSONObject(body);
            String useruid = json.optString("useruid"), usertoken = json.optString("usertoken");
            LoginMessage msg = new LoginMessage();
            if (isEmpty(appId) || isEmpty(appKey) || useruid.isEmpty() || usertoken.isEmpty()) {
                msg.setMsg("appId, appKey, useruid and usertoken are needed");
                return msg;
            }
            String uid = agent + "_" + useruid;
            msg.setResult(true);
            msg.setMsg("login success");
            msg.setUid(uid);
            msg.setUname(useruid);
            msg.setTime(String.valueOf(System.currentTimeMillis() / 1000));
            msg.setGametoken(UUID.randomUUID().toString());
            msg.setUserurl("/user/" + uid);
            msg.setOrderurl("/order/" + uid);
            loginUid = uid;
            return msg;
        }, listener);
    }

    public ApiAsyncTask startFusionPay(Context context, String appId, String appKey, String agent, String ext,
                                       String billno, String amount, String extrainfo, String serverid, String istest,
                                       String rolename, String rolelevel, String roleid, ApiRequestListener listener) {
        return start(() -> {
            Fgpy fgpy = new Fgpy();
            if (isEmpty(billno) || isEmpty(amount)) {
                fgpy.setMsg("billno and amount are needed");
                return fgpy;
            }
            fgpy.setResult(true);
            fgpy.setOrderid("FG" + System.currentTimeMillis() + orders.incrementAndGet());
            fgpy.setPayself("0");
            fgpy.setUid(loginUid);
            fgpy.setPurl("");
            return fgpy;
        }, listener);
    }

    public ApiAsyncTask startUpdateApp(Context context, String appId, String appKey, String channelId,
                                       ApiRequestListener listener) {
        return start(() -> {
            if (isEmpty(appId) || isEmpty(appKey)) {
                UpdateApp refused = new UpdateApp();
                refused.setMsg("appId and appKey are needed");
                return refused;
            }
            synchronized (this) {
                UpdateApp update = updates.get(channelId);
                if (update != null) {
                    return update;
                }
            }
            UpdateApp none = new UpdateApp();
            none.setResult(true);
            none.setNewversion(false);
            return none;
        }, listener);
    }

    private static ApiAsyncTask start(Callable<Object> request, ApiRequestListener listener) {
        ApiAsyncTask task = new ApiAsyncTask(request, listener);
        task.start();
        return task;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
