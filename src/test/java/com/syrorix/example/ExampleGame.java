/*
 * Drives Fgysdk the way a game would and prints each result: it sets the static config, then runs
 * create, resume, init, login with its update check, role report, pay, pay callback, pause, exit
 * and destroy. Init must finish, through a join on mInittask, before login. Login then queues the
 * update check whose dialog the script waits for. The main looper runs posted work only when the
 * script idles it, so each step that posts is followed by an idle.
 */
package com.syrorix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.ExitListener;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.common.UserListenerInfo;
import com.oasissdk.config.AppConfig;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;
import com.oasissdk.sdk.WZSDK;
import com.syrorix.sdk.Fgysdk;
import com.syrorix.sdk.GameCofig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: plays a game's part under Robolectric and prints what comes back.
 * Run with: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        // GameCofig and AppConfig are statics read later by onCreate and by the server calls, so
        // they are set before any Fgysdk call.
        GameCofig.GAME_ID = "1001";
        GameCofig.CHANNEL_ID = "ld";
        GameCofig.SUN_CHANNEL_ID = "0";
        GameCofig.APP_SECRET_ID = "example-secret";
        AppConfig.appId = "example-app";
        AppConfig.appKey = "example-key";
        // Set before login, so that a logout from the float view has a listener to reach.
        OasisSDK.userlistenerinfo = new UserListenerInfo() {
            @Override
            public void onLogout(String msg) {
                System.out.println("GAME onLogout: " + msg);
            }
        };
        // Publishes an optional update (type "2") for channel "ld", so the check queued by login
        // finds it and shows the dialog clicked below.
        WZSDK.get().publishUpdate("ld", "2", "https://example.invalid/game-1.1.apk", "1.1: new maps");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("== start screen and LD init");
        Fgysdk sdk = Fgysdk.getInstatnce(activity);
        sdk.onCreate(activity);
        System.out.println("GAME start screen shown: " + (overlay(activity) != null));
        // The start screen is removed after its 1500 ms animation. Idling the main looper for 1600
        // ms lets that timer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        System.out.println("GAME start screen after 1500 ms: " + (overlay(activity) != null ? "shown" : "gone"));

        System.out.println("== float window");
        sdk.onResume(activity);
        System.out.println("GAME LD float view: " + floatView(activity));

        System.out.println("== fusion init");
        sdk.FgInit(activity, new InitListener() {
            @Override
            public void Success(String msg) {
                System.out.println("GAME init listener: " + msg);
            }
        });
        // FgInit works on its own thread. Joining it and then idling lets the listener call posted
        // to the main thread arrive before isinit and Sessid are printed.
        sdk.mInittask.join();
        idle();
        System.out.println("GAME isinit=" + Fgysdk.isinit + " Sessid=" + AppConfig.Sessid);

        System.out.println("== login, update check");
        sdk.FgLogin(activity, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                LoginMessageinfo info = (LoginMessageinfo) obj;
                System.out.println("GAME login listener: " + info.getResult() + " uid=" + info.getUid()
                        + " gametoken=" + info.getGametoken());
            }
        });
        // The update check runs off the main thread, so this polls up to 50 times at 100 ms, about
        // five seconds, idling each round. If no dialog appears, update stays null and the next
        // line throws.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        Dialog update = ShadowDialog.getLatestDialog();
        System.out.println("GAME update dialog shown: " + update.isShowing() + ", text: "
                + ((android.widget.TextView) update.findViewById(AppConfig.resourceId(activity, "updata_content", "id"))).getText());
        // On an optional update, the update button starts a view intent for the url. The shadow
        // records the intent, and the next line reads it back.
        update.findViewById(AppConfig.resourceId(activity, "button_updata", "id")).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        System.out.println("GAME update button opened: " + opened.getAction() + " " + opened.getData());

        System.out.println("== role report");
        // Arguments run in this order: report type, role id, role name, level, server id, server
        // name, then further values. createRole and enterServer are reported to LD, and the level
        // must parse as a number.
        sdk.setExtData(activity, "createRole", "r1", "Hero", "1", "s1", "Server 1", "0", "", "1", "100", "1");
        sdk.setExtData(activity, "enterServer", "r1", "Hero", "1", "s1", "Server 1", "0", "", "1", "100", "1");

        System.out.println("== pay");
        ApiListenerInfo paid = new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                System.out.println("GAME pay listener: order " + obj);
            }
        };
        // Three orders: two complete ones and one with an empty billno, which the server refuses,
        // so the toast printed after the loop reports that refusal.
        for (String[] order : new String[][]{{"bill-1", "6"}, {"bill-2", "30"}, {"", "6"}}) {
            PaymentInfo pay = new PaymentInfo();
            pay.setBillno(order[0]);
            pay.setAmount(order[1]);
            pay.setSubject("灵符");
            pay.setRoleid("r1");
            pay.setRolename("Hero");
            pay.setRolelevel("1");
            pay.setServerid("s1");
            System.out.println("GAME pays billno='" + order[0] + "' amount=" + order[1]);
            sdk.FgPay(activity, pay, paid);
            // Joining the pay task and then idling lets the charge screen or toast posted to the
            // main thread appear before the next order starts.
            sdk.mPaytask.join();
            idle();
        }
        System.out.println("GAME toast: " + ShadowToast.getTextOfLatestToast());

        System.out.println("== pay result");
        // callBack passes a paid order id to the game's pay listener. The hand-over is posted to
        // the main thread, so it prints only after idle.
        Fgysdk.callBack("FG-paid-1");
        idle();

        System.out.println("== exit (cancel)");
        // Pausing hides the float view, and only onDestroy releases it, as the prints show.
        sdk.onPause(activity);
        System.out.println("GAME LD float view: " + floatView(activity));
        sdk.exit(activity, new ExitListener() {
        });
        idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the exit, so the activity is not finishing, as the next
        // print confirms.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        System.out.println("GAME after cancel: finishing=" + activity.isFinishing());
        sdk.onDestroy(activity);
        System.out.println("GAME LD float view: " + floatView(activity));

        System.out.println("== small calls");
        Fgysdk.Show(activity, "hello from Show");
        Fgysdk.switchAccount();
        System.out.println("GAME toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs what is due on the paused main looper; messages timed for later stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the exact class with FrameLayout rather than using instanceof, so subclasses are
     * skipped. Null means no start screen is showing.
     */
    private static View overlay(Activity activity) {
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getClass() == android.widget.FrameLayout.class) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Looks the float view up by its tag "ld_float": absent means released, otherwise its
     * visibility decides between shown and hidden.
     */
    private static String floatView(Activity activity) {
        View ball = activity.getWindow().getDecorView().findViewWithTag("ld_float");
        return ball == null ? "released" : ball.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
