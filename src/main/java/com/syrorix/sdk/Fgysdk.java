/*
 * Connects a game to two services: the LdSdkManger SDK for init, the login view, the float view,
 * the charge view and the exit dialog, and the WZSDK fusion server for init, login verification,
 * order creation and update checks. Server callbacks post numbered messages to one static handler.
 * That handler sends init and order replies through handleControl and sends login through
 * SendYsdkMessage. Login results reach the game as message 1 on OasisSDK.handler and init results
 * reach it through the InitListener, and a verified login also starts an update check. Shared
 * state is static, so getInstatnce must run first to set mContext and ver_id, and setExtData must
 * run before paying so doPay has role and zone.
 */
package com.syrorix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.syrorix.model.Fgpy;
import com.syrorix.model.Fguser;
import com.syrorix.model.RhPymentInfo;
import com.syrorix.util.HashmapToJson;
import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.ExitListener;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.config.AppConfig;
import com.oasissdk.http.ApiAsyncTask;
import com.oasissdk.http.ApiRequestListener;
import com.oasissdk.model.InitMsg;
import com.oasissdk.model.LoginMessage;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;
import com.oasissdk.model.UpdateApp;
import com.oasissdk.sdk.WZSDK;
import com.oasissdk.utils.Utils;
import com.oasissdk.view.UpdataDialog;

import java.util.HashMap;
import java.util.Map;

public class Fgysdk {
    /**
     * setExtData writes role and zone and doPay reads them when the charge view opens. Uid is
     * written only when the login view returns code 0.
     */
    static String zoneid, zonename, roleid, rolename, Uid;
    private static final String Activity = null;
    public static Fgysdk mRhysdk;
    /**
     * Used by every static method here for toasts, dialogs, network tasks and the download intent,
     * so it stays null until getInstatnce has run.
     */
    public static Context mContext;
    /**
     * Stored only when the init reply is non-null. handleControl and contrastUpdate call it
     * directly.
     */
    public static InitListener mInitlistener;
    public static ApiListenerInfo mListener;
    public static ApiAsyncTask mLogintask, mBacktask;
    private static ApiAsyncTask updateTask;
    /**
     * Set to true only after a successful init reply has been stored and the listener has
     * returned.
     */
    public static boolean isinit = false;
    /**
     * Order id from the latest successful fusion pay reply. doPay sends this value rather than its
     * own orderid argument.
     */
    static String orderid;
    /**
     * data is built once and reused for optional updates, while coerce is rebuilt on every forced
     * update.
     */
    public static UpdataDialog data, coerce;
    public static ApiListenerInfo paylistener;
    private static final int FLAG_AUTO_LOGIN = 0x09;
    private static final int FLAG_AUTO_LOGIN_HTTP = 0x0A;
    /**
     * Posted after a verified login. UPDATE_SUCCESS carries the parsed UpdateApp into
     * contrastUpdate.
     */
    private static final int UPDATE = 32;//检查更新
    private static final int UPDATE_SUCCESS = 33; //解析
    /**
     * Agent read once in getInstatnce and sent with init, pay and login. It stays "" if that read
     * throws, and updateVersion checks for that.
     */
    public static String ver_id = "";
    public ApiAsyncTask mInittask;
    public ApiAsyncTask mPaytask;

    /**
     * The context is kept only on the first call, and later contexts are ignored. mContext is cast
     * to Activity in handler case 5 and in doPay, so a non-Activity context throws there.
     */
    public static Fgysdk getInstatnce(Context mcontext) {
        if (mRhysdk == null) {
            mRhysdk = new Fgysdk();
            mContext = mcontext;
            try {
                ver_id = Utils.getAgent(mcontext);
            } catch (Exception e) {

            }
        }
        return mRhysdk;
    }

    /**
     * Shows the 1500 ms overlay first, then initialises the Ld SDK with the GameCofig ids. The
     * init result is only logged and never reaches the game.
     */
    public void onCreate(final Activity activity) {
        flashScreen(activity);
        LdInfo info = new LdInfo();
        info.gameId = GameCofig.GAME_ID;//游戏 id
        info.channel = GameCofig.CHANNEL_ID;//渠道 id
        info.sunChannel = GameCofig.SUN_CHANNEL_ID;//子渠道
        info.appSecret = GameCofig.APP_SECRET_ID;//密钥
        LdSdkManger.getInstance().init(activity, info, new InitCallBack() {
            @Override
            public void callback(int i, String desc) {
                String msg = "demo:初始化返回" + "--code: " + i + " ," + "desc: " + desc;
                Log.i("kk", String.valueOf(i));
                Log.i("kk", desc);
                Log.i("kk", msg);
            }
        });
    }

    public void onStart(Activity activity) {

    }

    public void onResume(Activity activity) {
        // Shown on resume and hidden on pause, so the float view is visible only while the
        // activity is in the foreground.
        LdSdkManger.getInstance().showFloatView(activity);//显示浮窗
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
        LdSdkManger.getInstance().hideFlowView(activity);//隐藏浮窗
    }

    public void onstop(Activity activity) {
    }

    public void onDestroy(Activity act) {
        LdSdkManger.getInstance().DoRelease(act);
    }

    public static void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
    }

    /**
     * Moves a network callback's result onto the handler's thread. For the static handler below,
     * that is the looper of the thread that first loaded Fgysdk.
     */
    public static void sendData(int type, Object obj, Handler handler) {
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.obj = obj;
        msg.sendToTarget();
    }

    //外部调用初始化接口
    public void FgInit(final Context mcontext, final InitListener listener) {
        // Only a non-null reply stores the listener and goes on as code 21. A null reply or an
        // error posts code 7, a long toast, and the listener is never called.
        mInittask = WZSDK.get().startFusionInit(mcontext, AppConfig.appId,
                AppConfig.appKey, ver_id, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        if (obj != null) {
                            mInitlistener = listener;
                            sendData(21, obj, handler);
                        } else {
                            sendData(7, "网络连接失败，请检查您的网络连接!", handler);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        sendData(7, "网络连接失败，请检查您的网络连接!", handler);
                    }
                });
    }

    //外部调用登陆接口
    public void FgLogin(final Activity activity, final ApiListenerInfo listener) {
        mListener = listener;
        // Starts from the UI thread, waits 1000 ms on a worker thread, then sdkDoLogin hops back
        // to the UI thread. An interrupt during the wait skips login entirely.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("kk", "进入登录0");
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(1000);
                            sdkDoLogin(activity);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }

    //外部调用支付接口
    public void FgPay(Activity activity, final PaymentInfo payInfo, final ApiListenerInfo listener) {
        paylistener = listener;
        // The empty string fills the slot between ver_id and the bill number. A true result merges
        // the request fields with the server's uid, payself, url and order id into code 22, and a
        // false result toasts the server message.
        mPaytask = WZSDK.get().startFusionPay(activity, AppConfig.appId,
                AppConfig.appKey, ver_id, "", payInfo.getBillno(), payInfo.getAmount(),
                payInfo.getExtrainfo(), payInfo.getServerid()
                , payInfo.getIstest(), payInfo.getRolename(), payInfo.getRolelevel(), payInfo.getRoleid(),
                new ApiRequestListener() {

                    @Override
                    public void onSuccess(Object obj) {
                        if (obj != null) {
                            Fgpy fgpy = (Fgpy) obj;
                            if (fgpy.isResult()) {
                                RhPymentInfo info = new RhPymentInfo();
                                info.setPayself(fgpy.getPayself());
                                info.setUid(fgpy.getUid());
                                // Kept static because doPay runs later from the handler and reads
                                // it from here.
                                orderid = fgpy.getOrderid();

                                info.setBillno(payInfo.getBillno());
                                info.setAgent(payInfo.getAgent());
                                info.setAmount(payInfo.getAmount());
                                info.setExtrainfo(payInfo.getExtrainfo());
                                info.setIstest(payInfo.getIstest());
                                info.setRoleid(payInfo.getRoleid());
                                info.setRolelevel(payInfo.getRolelevel());
                                info.setRolename(payInfo.getRolename());
                                info.setServerid(payInfo.getServerid());
                                info.setSubject(payInfo.getSubject());
                                info.setPurl(fgpy.getPurl());
                                sendData(22, info, handler);// 发送消息，处理相应操作
                            } else {
                                sendData(7, fgpy.getMsg(), handler);
                            }
                        } else {
                            sendData(7, "网络连接失败，请检查您的网络连接!", handler);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        sendData(7, "网络连接失败，请检查您的网络连接!", handler);
                    }
                });
    }

    /**
     * 提交角色
     *
     * @param activity
     * @param eventName   调用 SDK 的事件名称， 支持的方法包括： ① 角色创建接口:
     *                    createRole ② 角色升级接口 levelUp ③ 进入游戏 enterServer
     * @param roleId      游戏用户角色 ID
     * @param rolename    游戏用户角色名称
     * @param rolelevel   游戏用户角色等级
     * @param zoneid      游戏区 ID
     * @param zonename    游戏区服名称
     * @param viplevel    VIP 等级
     * @param markN       仙盟 => 仙盟
     * @param rolesex     角色性别
     * @param rolepower   战力
     * @param roleprofess 职业 ID => 1
     */
    public void setExtData(Context activity, String eventName, String roleId, String rolename, String rolelevel,
                           String zoneid, String zonename, String viplevel, String markN, String rolesex, String rolepower, String roleprofess) {
        // The value is parsed only as a check: a non-numeric level throws NumberFormatException
        // before any static below is changed.
        Integer.parseInt(rolelevel);
        Fgysdk.roleid = roleId;
        Fgysdk.rolename = rolename;
        Fgysdk.zoneid = zoneid;
        Fgysdk.zonename = zonename;
        // 创建角色
        if (eventName.equals("createRole")) {
            LdGameInfo info = new LdGameInfo(); // 设置角色相关信息，用于下次录入
            // Uid stays null until sdkDoLogin has seen a code-0 login.
            info.uid = Uid; //主账号uid,必传
            info.serverId = zoneid; //用户区服,必传
            info.serverName = zonename; //区服名称,必传
            info.roleId = roleId;   //角色编号Id
            info.roleName = rolename;   //角色名
            info.roleType = ""; //用户职业
            info.level = rolelevel; //等级
            info.money = "10000000000000"; //货币,必传
            info.partyName = "工会"; //工会名称,必传
            info.powerNum = 10000; //角色战力,必传
            info.vipLevel = 1;  //vip等级,必传用户未使用vip传1
            //1.创建角色点击进入游戏时调用
            LdSdkManger.getInstance().enterGame(mContext, info, new EntryCallback() {
                @Override
                public void callback(int i, String s) {
                    Log.i("kk", "登录角色, code(" + i + ") desc:" + s);
                }
            });
        }
        // 进入区服
        if (eventName.equals("enterServer")) {
            LdGameInfo info = new LdGameInfo(); // 设置角色相关信息，用于下次录入
            info.uid = Uid; //主账号uid,必传
            info.serverId = zoneid; //用户区服,必传
            info.serverName = zonename; //区服名称,必传
            info.roleId = roleId;   //角色编号Id
            info.roleName = rolename;   //角色名
            info.roleType = ""; //用户职业
            info.level = rolelevel; //等级
            info.money = "10000000000000"; //货币,必传
            info.partyName = "工会"; //工会名称,必传
            info.powerNum = 10000; //角色战力,必传
            info.vipLevel = 1;  //vip等级,必传用户未使用vip传1
            LdSdkManger.getInstance().enterGame(mContext, info, new EntryCallback() {
                @Override
                public void callback(int i, String s) {
                    Log.i("kk", "登录角色, code(" + i + ") desc:" + s);
                }
            });
        }
        // 升级
        if (eventName.equals("levelUp")) {
        }
    }

    //退出游戏
    public void exit(final Activity activity, ExitListener exitListener) {
        // Only finish code 0 closes the activity and ends the process. exitListener is not called
        // on any path.
        LdSdkManger.getInstance().showExitView(activity, new ExitCallBack() {
            @Override
            public void onFinish(int i, String s) {
                if (i == 0) {
                    activity.finish();
                    System.exit(0);
                }
            }
        });
    }

    //切换账号
    public static void switchAccount() {
        // Only logs. The account change reaches the game through logout code 2 in sdkDoLogin's
        // callback.
        Log.i("kk", "触发切换账号");
    }

    private static boolean isone;
    private static boolean up;

    /**
     * The outer catch drops any failure, such as a wrong payload type or a null mContext, without
     * a trace. Codes 7 and 20 both show their string as a long toast.
     */
    private static Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            try {
                switch (msg.what) {
                    case 5:
                        Fguser user = (Fguser) msg.obj;
                        // Code 5 comes from sdkDoLogin after the Ld login view returns code 0.
                        SendYsdkMessage((Activity) mContext, user);
                        break;
                    case UPDATE:
                        updateVersion();//检查更新
                        break;
                    case UPDATE_SUCCESS:
                        UpdateApp up = (UpdateApp) msg.obj;
                        contrastUpdate(up.getNewversion(), up.getUpdatetype(), up.getVersionurl(), up.getUpdatecontent());//解析更新
                        break;
                    case 7:
                        String msa = (String) msg.obj;
                        Toast.makeText(mContext, msa, Toast.LENGTH_LONG).show();
                        break;
                    case 21:
                        // Code 21 carries InitMsg from FgInit and code 22 carries RhPymentInfo
                        // from FgPay. handleControl tells them apart by instanceof.
                        handleControl(msg.obj);
                        break;
                    case 22:
                        handleControl(msg.obj);
                        break;
                    case 20:
                        String msg3 = (String) msg.obj;
                        Toast.makeText(mContext, msg3, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    };

    // 初始化及支付响应事件
    private static void handleControl(Object obj) {
        if (obj == null) {
            return;
        } else {
            try {
                if (obj instanceof InitMsg) {
                    InitMsg response = (InitMsg) obj;
                    // A false result changes nothing and calls no listener, so the game gets no
                    // init callback at all.
                    if (response.isResult()) {
                        // The session id stored here is handed to the game on a successful login,
                        // so init has to finish before login for it to be filled.
                        AppConfig.Sessid = response.getSessid();
                        AppConfig.Token = response.getToken();
                        // String.valueOf turns a null qq or phone into the text "null".
                        AppConfig.initMap.put("qq", String.valueOf(response.getQq()));
                        AppConfig.initMap.put("phone", String.valueOf(response.getPhone()));
                        // isinit is set only after the listener returns, so if the listener
                        // throws, the catch below leaves isinit false.
                        mInitlistener.Success("success");
                        isinit = true;
                    }
                } else if (obj instanceof RhPymentInfo) {
                    RhPymentInfo pay = (RhPymentInfo) obj;
                    // Only payself "0" opens the Ld charge view, and any other value ends the flow
                    // here. A null payself throws and is swallowed.
                    if (pay.getPayself().equals("0")) {
                        // The bill number goes into doPay's orderid slot and extrainfo goes into
                        // userid. The subject goes into game.
                        doPay(pay.getAmount(), pay.getBillno(), pay.getExtrainfo(), pay.getSubject());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // 登录验证请求
    private static void SendYsdkMessage(Context context, Fguser user) {
        // The uid and sign from the login view are sent to the fusion server as useruid and
        // usertoken in a JSON body.
        Map<String, Object> infos = new HashMap<String, Object>();
        infos.put("useruid", user.getUid());
        infos.put("usertoken", user.getToken());
        HashmapToJson mj = new HashmapToJson();
        String updata = mj.toJson(infos);
        mLogintask = WZSDK.get().startFusionLogin(mContext, AppConfig.appId,
                AppConfig.appKey, ver_id, updata, new ApiRequestListener() {

                    @Override
                    public void onSuccess(Object obj) {
                        if (obj != null) {
                            LoginMessage msg = (LoginMessage) obj;
                            // A false result is posted to OasisSDK.handler as fail.
                            if (msg.getResult()) {
                                AppConfig.gametoken = msg.getGametoken();
                                AppConfig.time = msg.getTime();
                                AppConfig.uid = msg.getUid();
                                AppConfig.USERURL = msg.getUserurl();
                                AppConfig.ORDERURL = msg.getOrderurl();
                                AppConfig.userName = msg.getUname();
                                // The update check is queued on this class's handler before the
                                // login result is posted to OasisSDK.handler.
                                handler.sendEmptyMessage(UPDATE);
                                // The uid and gametoken come from the server reply, not from the
                                // Ld login, and the session id is whatever init stored.
                                wrapLoginInfo("success", msg.getMsg(),
                                        msg.getUid(), msg.getTime(),
                                        msg.getGametoken(), AppConfig.Sessid);
                            } else {
                                wrapLoginInfo("fail", msg.getMsg(), "", "", "", "");
                            }
                        } else {
                            wrapLoginInfo("fail", "", "", "", "", "");
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        wrapLoginInfo("fail", "", "", "", "", "");
                    }
                });
    }

    //登陆-->返回结果
    private static void wrapLoginInfo(String result, String msgs, String uid, String time, String gametoken, String Sessid) {
        // Every login outcome, success or failure, reaches the game as what 1 on OasisSDK.handler.
        // Failures carry empty strings for everything except the message.
        LoginMessageinfo msg = new LoginMessageinfo();
        msg.setMsg(msgs);
        msg.setResult(result);
        msg.setTime(time);
        msg.setGametoken(gametoken);
        msg.setUid(uid);
        msg.setSessid(Sessid);
        Message message = new Message();
        message.obj = msg;
        message.what = 1;
        OasisSDK.handler.sendMessage(message);
    }

    //支付回调-->调用
    public static void callBack(String orderId) {
        // Payment completion is posted as what 2 on the same OasisSDK.handler that receives
        // login's what 1.
        Message message = new Message();
        message.obj = orderId;
        message.what = 2;
        OasisSDK.handler.sendMessage(message);
    }

    // 信息提示
    public static void Show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    //检查更新
    public static void updateVersion() {
        try {
            // The agent is read on every call but used only when ver_id is "", for example when
            // the read in getInstatnce threw.
            String channelId = Utils.getAgent(mContext);
            if ("".equals(ver_id)) {
                updateHttp(channelId);
            } else {
                updateHttp(ver_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //检查更新
    public static void updateHttp(String channelId) {
        // A true result posts code 33 and a false or null reply toasts through code 20.
        updateTask = WZSDK.get().startUpdateApp(mContext, AppConfig.appId,
                AppConfig.appKey, channelId, new ApiRequestListener() {

                    @Override
                    public void onSuccess(Object obj) {
                        if (obj != null) {
                            UpdateApp msg = (UpdateApp) obj;
                            if (msg.getResult()) {
                                sendData(UPDATE_SUCCESS, obj, handler);
                            } else {
                                sendData(20, msg.getMsg(), handler);
                            }
                        } else {
                            sendData(20, "请求错误!", handler);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Code 2 has no case in the handler, so a network error here shows
                        // nothing.
                        sendData(2, "网络连接失败，请检查您的网络连接!", handler);
                    }
                });
    }


    // 检查版本更新
    public static void contrastUpdate(Boolean newversion, String updateType, final String versionUrl, String updateContent) {
        // A null newversion throws on unboxing, and handler swallows it. Type "2" shows the
        // optional dialog, and any other type shows the forced one. mInitlistener, already told
        // "success" at init, is called a second time with "success" or "update". It is not called
        // when there is no new version.
        if (newversion) {
            if (updateType.equals("2")) {
                SelectUpdata(updateContent, versionUrl);
                mInitlistener.Success("success");
            } else {
                CoerceUpdata(updateContent, versionUrl);
                mInitlistener.Success("update");
            }
        }
    }

    //打开webview
    public static void Downloadwebview(String Url) {
        // Opens the URL in whichever app handles ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = Uri.parse(Url);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    //选择更新
    public static void SelectUpdata(String Content, final String app_url) {
        // Built only on the first optional update, so later calls show the first content and open
        // the first captured app_url.
        if (data == null) {
            data = new UpdataDialog(mContext, AppConfig.resourceId(mContext,"oasis_MyDialog", "style"), Content, false, new UpdataDialog.UpdataListener() {

                @Override
                public void onClick(View view) {
                    // Resource ids are looked up by name on every click. The download button opens
                    // the URL, and both buttons dismiss the dialog.
                    if (view.getId() == AppConfig.resourceId(mContext,"button_updata", "id")) {
                        Downloadwebview(app_url);
                        data.dismiss();
                    } else if (view.getId() == AppConfig.resourceId(mContext,"next_button_updata", "id")) {
                        data.dismiss();
                    }
                }
            });
        }
        data.show();
    }

    //强制更新
    public static void CoerceUpdata(String Content, final String app_url) {
        // Rebuilt on every call, so the content and URL are always the latest ones.
        // setCancelable(false) stops the back key from closing it.
        coerce = new UpdataDialog(mContext, AppConfig.resourceId(mContext,"oasis_MyDialog",
                "style"), Content, true,
                new UpdataDialog.UpdataListener() {

                    @Override
                    public void onClick(View view) {
                        if (view.getId() == AppConfig.resourceId(mContext,"button_updata", "id")) {
                            Downloadwebview(app_url);
                            coerce.dismiss();
                        } else if (view.getId() == AppConfig.resourceId(mContext,"next_button_updata", "id")) {
                            coerce.dismiss();
                        }
                    }
                });
        coerce.setCancelable(false);
        coerce.show();
    }


    //官方登陆
    private void sdkDoLogin(final Activity activity) {
        // Code 0 sends code 5 and starts server verification with the uid and sign that arrived.
        // Other codes but logout (2) are posted to the game as a failed login.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LdSdkManger.getInstance().showLoginView(activity, new LoginCallBack() {
                    @Override
                    public void callback(int i, String uid, String timestamp, String sign, String desc) {
                        Log.i("kk", uid);
                        Log.i("kk", timestamp);
                        Log.i("kk", desc);
                        if (i == 0) {
                            // setExtData later sends Uid as the account uid.
                            Uid = uid;
                            Fguser user = new Fguser();
                            user.setUid(uid);
                            // The sign goes into the token slot and becomes usertoken in
                            // SendYsdkMessage. The timestamp is only logged.
                            user.setToken(sign);
                            sendData(5, user, handler);// 发送消息，处理相应操作
                        } else if (i != 2) {
                            // Any code other than 0 or 2 reaches the game as a failed login that
                            // carries the SDK's description.
                            wrapLoginInfo("fail", desc, "", "", "", "");
                        }
                        String msg = "demo:登录返回--" + "\n" +
                                "code:" + i + "\n" +
                                "uid: " + uid + "\n" +
                                "timestamp:" + timestamp + "\n" +
                                "desc:" + desc;
                        Log.i("kk", msg);
                        // Logout goes to OasisSDK.userlistenerinfo rather than through the login
                        // result path.
                        if (i == 2) {
                            OasisSDK.userlistenerinfo.onLogout("logout");
                        }
                    }  //switchAccount()渠道切换账号，唤起用户登录框，在此切换账号回调中登出游戏用户
                });
            }
        });
    }

    //支付
    public static void doPay(String amount, String orderid, String userid, String game) {
        // The amount must be a whole number. "6.00" throws, and handleControl swallows the error. It is
        // converted to hundredths, so "6" becomes "600". Values above 21474836 overflow int.
        final int amountInCents = Integer.parseInt(amount) * 100;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LdPayInfo info = new LdPayInfo();
                // This is the static server order id from FgPay, not this method's orderid
                // argument.
                info.orderId = Fgysdk.orderid;//订单号
                info.amount = String.valueOf(amountInCents);//充值总金额
                // The product id, name and description are fixed, so every charge shows the same
                // product whatever the amount.
                info.productId = "12";//商品ID在渠道 填充
                info.productDesc = "灵符";//商品描述
                info.productName = "灵符";//商品名称
                // Role and zone come from the last setExtData call and are null if it never ran.
                info.roleId = roleid;//角色ID
                info.roleName = rolename;//角色名称
                info.serverId = zoneid;//区服ID
                info.serverName = zonename;//区服名称
                LdSdkManger.getInstance().showChargeView((Activity) mContext, info, new PayCallback() {
                    @Override
                    public void callback(int i, String uid, String timestamp, String sign, String desc) {
                        // The charge result is only logged, and paylistener is not called from
                        // here.
                        Log.i("kk", "code:" + i
                                + " uid: " + uid
                                + " timestamp " + timestamp
                                + " decs " + desc);
                    }
                });
            }
        });
    }

    //开屏遮罩
    public static void flashScreen(Activity activity) {
        // Lays the rhwecometwo layout over the whole decor view. The empty click listener consumes
        // taps so the game underneath gets none.
        final ViewGroup viewParent = (ViewGroup) activity.getWindow().getDecorView();
        final View vs = activity.getLayoutInflater().inflate(AppConfig.resourceId(activity, "rhwecometwo", "layout"), null);
        viewParent.addView(vs);
        vs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // An alpha of 1 to 1 keeps the overlay fully opaque, so the animation acts only as a 1500
        // ms timer whose end removes the view.
        final AlphaAnimation animation = new AlphaAnimation(1f, 1f);
        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vs.clearAnimation();
                viewParent.removeView(vs);
            }
        });
        vs.startAnimation(animation);
    }

}
