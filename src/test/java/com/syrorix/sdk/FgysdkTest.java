/*
 * Checks each job of Fgysdk through a real activity under Robolectric: start screen and LD init,
 * float view, fusion init, login, update check, role report, pay, pay callback, exit and toast.
 * Fgysdk keeps its state in statics, so setUp clears them and sets GameCofig and AppConfig again
 * before each test. Without that, one test's session, order or dialog would carry into the next.
 * Listener calls are recorded as strings in heard. Background work is waited for by join or by the
 * polling await, each followed by idling the main looper.
 */
package com.syrorix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.oasissdk.common.OasisSDK;
import com.oasissdk.config.AppConfig;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;
import com.oasissdk.sdk.WZSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Each job through Fgysdk as a game's activity calls it. */
@RunWith(RobolectricTestRunner.class)
public class FgysdkTest {
    private Activity activity;
    private Fgysdk sdk;
    /**
     * Every listener the tests install appends here with a prefix such as init:, paid: or logout:,
     * so the order and count of calls compare as one list.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // The instance, context, listeners, dialog and stored ids are static and outlive a test,
        // so each is reset before a fresh activity and instance are made.
        Fgysdk.mRhysdk = null;
        Fgysdk.mContext = null;
        Fgysdk.mInitlistener = null;
        Fgysdk.mListener = null;
        Fgysdk.paylistener = null;
        Fgysdk.isinit = false;
        Fgysdk.data = null;
        Fgysdk.coerce = null;
        Fgysdk.orderid = null;
        Fgysdk.roleid = null;
        Fgysdk.zoneid = null;
        Fgysdk.Uid = null;
        AppConfig.Sessid = null;
        AppConfig.uid = null;
        AppConfig.initMap.clear();
        GameCofig.GAME_ID = "1001";
        GameCofig.CHANNEL_ID = "ld";
        GameCofig.APP_SECRET_ID = "secret";
        AppConfig.appId = "app";
        AppConfig.appKey = "key";
        OasisSDK.userlistenerinfo = msg -> heard.add("logout:" + msg);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = Fgysdk.getInstatnce(activity);
        // Called here so every test starts with the start screen added and LD already initialised.
        sdk.onCreate(activity);
    }

    @Test
    public void startScreenCoversWindowUntilItsAnimationEndsAndLdInitsWithGameCofig() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Two children while the start screen covers the window. After 1600 ms of looper time,
        // past its 1500 ms animation, one child remains.
        assertEquals(2, decor.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(1, decor.getChildCount());
        // LD init logs its result under tag kk: "0" with a secret set. After onCreate again with
        // an empty APP_SECRET_ID, the "1" is two entries before the newest.
        assertEquals("0", ShadowLog.getLogsForTag("kk").get(0).msg);

        GameCofig.APP_SECRET_ID = "";
        sdk.onCreate(activity);
        assertEquals("1", lastLog("kk", 2));
    }

    @Test
    public void floatViewShowsOnResumeHidesOnPauseAndIsReleasedOnDestroy() {
        sdk.onResume(activity);
        assertEquals(View.VISIBLE, floatView().getVisibility());
        sdk.onPause(activity);
        assertEquals(View.GONE, floatView().getVisibility());
        sdk.onDestroy(activity);
        assertNull(floatView());
    }

    @Test
    public void fgInitStoresSessionAndTellsListenerOnlyWhenServerAccepts() throws Exception {
        // With an empty appKey the server refuses init, so isinit stays false and the listener
        // hears nothing.
        AppConfig.appKey = "";
        init();
        assertFalse(Fgysdk.isinit);
        assertTrue(heard.isEmpty());

        AppConfig.appKey = "key";
        init();
        assertTrue(Fgysdk.isinit);
        // Only the accepted init reaches the listener, once, with "success". It also stores the
        // session, the token and both contacts.
        assertEquals(List.of("init:success"), heard);
        assertNotNull(AppConfig.Sessid);
        assertNotNull(AppConfig.Token);
        assertTrue(AppConfig.initMap.containsKey("qq") && AppConfig.initMap.containsKey("phone"));
    }

    @Test
    public void fgLoginHandsServerAccountToGameListenerAndLdLogoutToUserListener() throws Exception {
        LoginMessageinfo info = login();
        assertEquals("success", info.getResult());
        assertEquals(AppConfig.uid, info.getUid());
        // The fusion uid is the LD uid with "ld_" in front, and AppConfig.uid holds the same
        // value.
        assertEquals("ld_" + Fgysdk.Uid, info.getUid());
        assertEquals(AppConfig.gametoken, info.getGametoken());

        sdk.onResume(activity);
        // Clicking the float view logs out of LD, and OasisSDK.userlistenerinfo then hears
        // "logout".
        floatView().performClick();
        assertEquals("logout:logout", heard.get(heard.size() - 1));

        String ldUid = Fgysdk.Uid;
        // An empty appId makes the server refuse login, and an LD init without a secret makes
        // login fail as well. Both failures keep the LD uid from the first login.
        AppConfig.appId = "";
        assertEquals("fail", login().getResult());
        AppConfig.appId = "app";
        GameCofig.APP_SECRET_ID = "";
        sdk.onCreate(activity);
        assertEquals("fail", login().getResult());
        assertEquals(ldUid, Fgysdk.Uid);
    }

    @Test
    public void loginQueuesUpdateCheckAndOptionalUpdateOpensUrl() throws Exception {
        WZSDK.get().publishUpdate("ld", "2", "https://example.invalid/a.apk", "new maps");
        init();
        login();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Two "init:success" entries: one from init(), and one from the update check, which tells
        // the init listener "success" when the update is optional.
        assertEquals(List.of("init:success", "init:success"), heard);
        // Back dismisses the optional dialog because it is cancelable.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        // SelectUpdata receives the content and url before the click. Clicking the update button
        // then starts ACTION_VIEW for that url, and the dialog is not showing afterwards.
        Fgysdk.SelectUpdata("new maps", "https://example.invalid/a.apk");
        click(dialog, "button_updata");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.invalid/a.apk", opened.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateIgnoresBackAndRefusedCheckShowsToast() throws Exception {
        WZSDK.get().publishUpdate("ld", "1", "https://example.invalid/b.apk", "must update");
        init();
        // Runs the check directly, and await polls until the forced dialog is stored in
        // Fgysdk.coerce.
        Fgysdk.updateVersion();
        await(() -> Fgysdk.coerce != null);
        // A forced dialog is not cancelable, so back leaves it showing. The init listener's second
        // entry is "update".
        Fgysdk.coerce.onBackPressed();
        assertTrue(Fgysdk.coerce.isShowing());
        assertEquals("init:update", heard.get(1));
        // The next button closes even a forced dialog and starts no activity.
        click(Fgysdk.coerce, "next_button_updata");
        assertFalse(Fgysdk.coerce.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With an empty appKey the server refuses the check, and the refusal reaches the player as
        // a toast.
        AppConfig.appKey = "";
        Fgysdk.updateVersion();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("appId and appKey are needed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setExtDataReportsRoleToLdAndBadLevelKeepsEarlierRole() throws Exception {
        login();
        sdk.setExtData(activity, "createRole", "r1", "Hero", "3", "s1", "Zone 1", "0", "", "1", "9", "1");
        // Tag kk logs LD's report result and tag LdSdk logs the role fields sent. createRole and
        // enterServer each add an LdSdk entry; levelUp adds none, which the count before and after
        // shows.
        assertEquals("登录角色, code(0) desc:success", lastLog("kk", 0));
        assertTrue(lastLog("LdSdk", 0).contains("serverId=s1 roleId=r1 roleName=Hero level=3"));
        sdk.setExtData(activity, "enterServer", "r2", "Hero", "4", "s2", "Zone 2", "0", "", "1", "9", "1");
        assertTrue(lastLog("LdSdk", 0).contains("serverId=s2 roleId=r2"));
        int reports = ShadowLog.getLogsForTag("LdSdk").size();
        sdk.setExtData(activity, "levelUp", "r2", "Hero", "5", "s2", "Zone 2", "0", "", "1", "9", "1");
        assertEquals(reports, ShadowLog.getLogsForTag("LdSdk").size());

        // A level that is not a number throws NumberFormatException out of setExtData. roleid and
        // zoneid still hold r2 and s2, so the failed call leaves the role from the last report in
        // place.
        assertThrows(NumberFormatException.class, () -> sdk.setExtData(activity, "createRole", "r9", "X", "high",
                "s9", "Zone 9", "0", "", "1", "9", "1"));
        assertEquals("r2", Fgysdk.roleid);
        assertEquals("s2", Fgysdk.zoneid);
    }

    @Test
    public void fgPayOpensLdChargeWithServerOrderAndRefusedOrderShowsToast() throws Exception {
        // This report supplies roleId, roleName, serverId and serverName to the charge request,
        // since the pay helper sets none of them.
        sdk.setExtData(activity, "enterServer", "r1", "Hero", "3", "s1", "Zone 1", "0", "", "1", "9", "1");
        pay("bill-1", "6");
        await(() -> lastLog("LdSdk", 0).startsWith("charge"));
        assertNotNull(Fgysdk.orderid);
        // An amount of "6" is sent as 600, one hundred times the yuan. productName reads 灵符 here
        // even though the pay helper sets no subject.
        assertEquals("charge orderId=" + Fgysdk.orderid + " amount=600 productId=12 productName=灵符"
                + " roleId=r1 roleName=Hero serverId=s1 serverName=Zone 1", lastLog("LdSdk", 0));

        int charges = ShadowLog.getLogsForTag("LdSdk").size();
        // An empty billno is refused by the server: a toast shows the reason, and the LdSdk log
        // gains no charge.
        pay("", "6");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("billno and amount are needed", ShadowToast.getTextOfLatestToast());
        assertEquals(charges, ShadowLog.getLogsForTag("LdSdk").size());
    }

    @Test
    public void callBackHandsOrderIdToFgPayListener() {
        // The pay helper installs the listener. callBack posts the order id to it on the main
        // thread, so the looper must idle before heard holds "paid:FG42".
        pay("bill-1", "6");
        Fgysdk.callBack("FG42");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("paid:FG42"), heard);
    }

    @Test
    public void exitCancelLeavesGameRunning() {
        // exit accepts a null listener. Cancel (the negative button) dismisses the dialog and
        // leaves the activity running.
        sdk.exit(activity, null);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showToastsMessage() {
        Fgysdk.Show(activity, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts FgInit, joins its task thread, then idles so listener calls posted to the main thread
     * arrive before returning.
     */
    private void init() throws InterruptedException {
        sdk.FgInit(activity, msg -> heard.add("init:" + msg));
        sdk.mInittask.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls with await until the login listener has delivered, then returns the first result it
     * received.
     */
    private LoginMessageinfo login() throws InterruptedException {
        List<Object> results = new ArrayList<>();
        sdk.FgLogin(activity, results::add);
        await(() -> !results.isEmpty());
        return (LoginMessageinfo) results.get(0);
    }

    /**
     * Sets only billno and amount, so role and server come from whatever setExtData stored
     * earlier.
     */
    private void pay(String billno, String amount) {
        PaymentInfo info = new PaymentInfo();
        info.setBillno(billno);
        info.setAmount(amount);
        sdk.FgPay(activity, info, obj -> heard.add("paid:" + obj));
    }

    private View floatView() {
        return activity.getWindow().getDecorView().findViewWithTag("ld_float");
    }

    private void click(Dialog dialog, String button) {
        dialog.findViewById(AppConfig.resourceId(activity, button, "id")).performClick();
    }

    /**
     * Returns the message back entries before the newest for a tag, or "" when the tag has none;
     * back 0 is the newest. A back beyond the count throws IndexOutOfBoundsException.
     */
    private static String lastLog(String tag, int back) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1 - back).msg;
    }

    /**
     * Polls up to 150 times at 20 ms, about three seconds, idling the main looper each round so
     * posted work can run. It fails with "timed out" if done is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
