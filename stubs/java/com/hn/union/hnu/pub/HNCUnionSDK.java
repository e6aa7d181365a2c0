/*
 * Stand-in for the HN union SDK (not rebuilt): no server, billing or account service behind it.
 * Login gives a guest, billing answers unpaid unless a test's own call of setPaysForTest(true)
 * makes it pay, and every other call is logged under the tag "HNCUnionSDK".
 */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public final class HNCUnionSDK {
    private static final String TAG = "HNCUnionSDK";
    private static final long SUBSCRIPTION_MILLIS = 30L * 24 * 60 * 60 * 1000;
    private static final ArrayList<EPSubscriptionInfo> purchases = new ArrayList<EPSubscriptionInfo>();
    private static final String guestId = "guest-" + UUID.randomUUID();
    private static boolean pays;
    private static Activity mainActivity;

    private HNCUnionSDK() {
    }

    /** Billing is a stand-in: only a test's own call turns paying on. */
    public static void setPaysForTest(boolean paysForTest) {
        pays = paysForTest;
    }

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void onMainActivityCreate(Activity activity) {
        mainActivity = activity;
        log("onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        listener.onFail("no custom data: the SDK's server is not part of this build");
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        listener.onSuccess(new UserInfo(guestId, "Guest"));
    }

    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        if (!pays) {
            listener.onFailure("unpaid: no billing service in this build");
            return;
        }
        long now = System.currentTimeMillis();
        purchases.add(new EPSubscriptionInfo(payInfo.getPayCode(), now, now + SUBSCRIPTION_MILLIS));
        listener.onSuccess(new PaymentResultInfo(payInfo.getCpOrderId(), payInfo.getPayCode()));
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        listener.onFailure("no missing order");
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionStatus: " + purchases.size() + " kept");
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>(purchases));
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionRecords: " + purchases.size() + " kept");
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>(purchases));
    }

    public static void quit(Activity activity, final IHNQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public static void jumpSpecialArea(Activity activity) {
        log("jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> params) {
        log("reportUserGameInfoData " + params);
    }

    public static void onEvent(Activity activity, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEventObject(Activity activity, String eventId, Map<String, Object> params) {
        log("onEventObject " + eventId + " " + params);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, String> params, int value) {
        log("onEventValue " + eventId + " " + params + " " + value);
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent");
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode);
    }
}
