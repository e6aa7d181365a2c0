/*
 * Robolectric tests that start the app's launcher activity through StartGame, then act as the page
 * by calling the registered JavaToJs bridge. Results are read three ways: log lines counted by
 * logged, the last script the shadow WebView evaluated, and the codes a recording JavaToJs
 * subclass, installed as GameMainActivity.j2j, collects in sent. Throttle timestamps, the back-key
 * flag and the SDK's billing switch are static, so launch resets the former and unpaid the latter
 * around each test. listenerOf reaches into an HNAd to fire the callbacks the ad SDK would,
 * letting a test replay dismissals, clicks and failures in a chosen order.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    private ActivityController<GameMainActivity> controller;
    private GameMainActivity activity;
    private ShadowWebView web;
    private JavaToJs page;
    /**
     * Codes in the order the app sent them, e.g. [11, 10] after one reward video.
     */
    private final List<Integer> sent = new ArrayList<Integer>();

    @Before
    public void launch() throws Exception {
        // These hold the last show time in milliseconds; zero lies far in the past, so the first
        // show in each test is never throttled.
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity.mRewardVideoTime2 = 0;
        GameMainActivity.mFullVideoTime = 0;
        // Cleared because a pressed back key makes closing an ad ask to quit, which would change
        // other tests' onExit counts.
        GameMainActivity.isClickBack = false;
        controller = StartGame.launch();
        activity = controller.get();
        web = StartGame.webOf(activity);
        // The test runs on the main thread, so each bridge call runs at once through runOnUiThread
        // and can be asserted straight after.
        page = (JavaToJs) web.getJavascriptInterface("JavaToJs");
        // Records what the app sends to the page, then sends it as before
        GameMainActivity.j2j = new JavaToJs() {
            @Override
            public void send(int code) {
                sent.add(code);
                super.send(code);
            }
        };
    }

    @After
    public void unpaid() {
        // The billing switch is static on the SDK class and would otherwise carry into later
        // tests.
        HNCUnionSDK.setPaysForTest(false);
    }

    /** How many log lines of the tag start with msg. */
    private static int logged(String tag, String msg) {
        // Prefix match, so a line such as "pay onSuccess cpOrderId=..." counts for the msg "pay
        // onSuccess".
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(msg)) {
                count++;
            }
        }
        return count;
    }

    private static int logged(String msg) {
        return logged(GameMainActivity.TAG, msg);
    }

    /** The listener the app handed to the SDK's ad, to fire events the SDK would. */
    private static IHNAdListener listenerOf(HNAd ad) throws Exception {
        // Needs the private field to be named listener; a rename fails here with
        // NoSuchFieldException.
        Field field = HNAd.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (IHNAdListener) field.get(ad);
    }

    @Test
    public void startLoadsPageBridgeAdsAndLogin() throws Exception {
        assertEquals("file:///android_asset/web/index.html", web.getLastLoadedUrl());
        assertNotNull(page);
        assertTrue(activity.interstitialAd.isReady());
        assertTrue(activity.interstitialAd2.isReady());
        assertTrue(activity.interstitialAd3.isReady());
        // Only the fourth interstitial is expected to fail its load at start, giving exactly one
        // failure line; it is loaded later on demand.
        assertFalse(activity.interstitialAd4.isReady());
        assertEquals(1, logged("interstitial onAdFailed"));
        assertTrue(activity.rewardVideoAd.isReady());
        assertTrue(activity.rewardVideoAd2.isReady());
        assertTrue(activity.fullVideoAd.isReady());
        // Login runs once during launch, so later tests that log in expect a count of two.
        assertEquals(1, logged("login onSuccess"));
        try (InputStream html = activity.getAssets().open("web/index.html")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            assertTrue(new Scanner(html).useDelimiter("\\A").next().contains("function onJavaCode("));
        }
    }

    @Test
    public void bannersShowHideAndTakeTheLastWishWhenReady() throws Exception {
        page.setBannerShow(true);
        assertTrue(activity.bannerAd.isReady());
        assertEquals(1, logged("HNAd", "BANNER visible"));
        page.setBannerShow(false);
        assertEquals(1, logged("HNAd", "BANNER hidden"));

        page.setBannerShow1(true);
        assertTrue(activity.bannerAd1.isReady());
        assertEquals(2, logged("HNAd", "BANNER visible"));
        // The player closes the second banner; when it is ready again it stays hidden
        listenerOf(activity.bannerAd1).onAdDismissed();
        listenerOf(activity.bannerAd1).onAdReady();
        assertFalse(activity.mBannerIsShow1);
        assertEquals(2, logged("HNAd", "BANNER hidden"));
        // 15 s after the dismissal and the click, both timers ask for the second banner only
        listenerOf(activity.bannerAd1).onAdClick();
        int asked = logged("设置banner广告Visibility：true") + 2;
        for (int i = 0; i < 200 && logged("设置banner广告Visibility：true") < asked; i++) {
            Thread.sleep(100);
        }
        assertEquals(asked, logged("设置banner广告Visibility：true"));
        assertTrue(activity.mBannerIsShow1);
        // Both timers must have asked for the second banner only; the first stays hidden as the
        // page left it.
        assertFalse(activity.mBannerIsShow);
    }

    @Test
    public void interstitialsShowWhenReadyElseLoadAndReloadAfterClosing() {
        page.showInterstitialAd();
        page.showInterstitialAd2();
        page.showInterstitialAd3();
        // Each show dismisses at once, and each dismissal reloads the slot.
        assertEquals(3, logged("interstitial onAdDismissed"));
        // Three ready callbacks at launch plus one reload after each of the three dismissals.
        assertEquals(3 + 3, logged("interstitial onAdReady"));
        assertTrue(activity.interstitialAd.isReady() && activity.interstitialAd2.isReady()
                && activity.interstitialAd3.isReady());

        page.showInterstitialAd4();
        // The first call finds the fourth slot not ready, so it only loads; the second call shows
        // it, bringing shows to four.
        assertEquals(1, logged("加载插屏"));
        assertTrue(activity.interstitialAd4.isReady());
        page.showInterstitialAd4();
        assertEquals(4, logged("interstitial onAdShow"));
    }

    @Test
    public void rewardVideosSendRewardThenCloseAndThrottleForThreeSeconds() {
        page.showRewardVideoAd();
        // Reward comes before close, and the last script run in the page is the close code.
        assertEquals(Arrays.asList(11, 10), sent);
        assertEquals("onJavaCode(10)", web.getLastEvaluatedJavascript());
        assertTrue(activity.rewardVideoAd.isReady());
        page.showRewardVideoAd();
        assertEquals(2, sent.size());
        // Moving the last show time back 3001 ms puts it just outside the 3000 ms window, so the
        // next call shows again and sends two more codes.
        GameMainActivity.mRewardVideoTime -= 3001;
        page.showRewardVideoAd();
        assertEquals(4, sent.size());

        page.showRewardVideoAd2();
        page.showRewardVideoAd2();
        // Four codes from the first slot plus two from the second: its repeat call fell inside its
        // own window and sent nothing.
        assertEquals(Arrays.asList(11, 10, 11, 10, 11, 10), sent);
        assertTrue(activity.rewardVideoAd2.isReady());
    }

    @Test
    public void fullVideoShowsWhenReadyElseLoadsAndThrottles() throws Exception {
        page.showFullVideoAd();
        assertEquals(1, logged("fullVideo onAdDismissed"));
        // The flag is cleared on dismissal, so after a full show and close it is false.
        assertFalse(GameMainActivity.isFull);
        assertTrue(activity.fullVideoAd.isReady());

        // A fresh, not-ready ad sharing the old listener, so the following calls take the
        // not-ready path.
        activity.fullVideoAd = new HNAd(activity, listenerOf(activity.fullVideoAd), HNAdType.FULLVIDEO);
        page.showFullVideoAd();
        // Still one show: this call came within 3000 ms of the first and was throttled.
        assertEquals(1, logged("fullVideo onAdShow"));
        GameMainActivity.mFullVideoTime -= 3001;
        page.showFullVideoAd();
        // Outside the window now, the not-ready ad is loaded instead of shown.
        assertEquals(1, logged("full video ad is not ready"));
        assertTrue(activity.fullVideoAd.isReady());

        activity.fullVideoAd = new HNAd(activity, listenerOf(activity.fullVideoAd), HNAdType.FULLVIDEO);
        page.loadFullVideoAd();
        assertTrue(activity.fullVideoAd.isReady());
        listenerOf(activity.fullVideoAd).onAdShow();
        // Firing the show callback directly sets the full-screen flag that dismissal clears.
        assertTrue(GameMainActivity.isFull);
    }

    @Test
    public void feedsAndInfeedShowAfterLoadingAndHide() {
        page.setFeedShow1(true);
        assertTrue(activity.feedAd.isReady());
        // Each feed slot loads only when its own show is first asked for.
        assertFalse(activity.feedAd2.isReady());
        assertEquals(1, logged("HNAd", "FEED visible"));
        page.setFeedShow1(false);
        assertEquals(1, logged("HNAd", "FEED hidden"));

        page.setFeedShow2(true);
        assertTrue(activity.feedAd2.isReady());
        assertEquals(2, logged("HNAd", "FEED visible"));
        page.setFeedShow2(false);
        assertEquals(2, logged("HNAd", "FEED hidden"));

        page.setInfeedShow(true);
        assertEquals(1, logged("HNAd", "INFEED visible"));
        page.setInfeedShow(false);
        assertEquals(1, logged("HNAd", "INFEED hidden"));
    }

    @Test
    public void payIsRefusedUnpaidAndSucceedsOnlyWhenTheTestSwitchesBillingOn() {
        page.pay();
        assertEquals(1, logged("pay onFailure errMsg=unpaid"));
        page.querySubscriptionStatus();
        assertEquals(1, logged("HNCUnionSDK", "querySubscriptionStatus: 0 kept"));

        HNCUnionSDK.setPaysForTest(true);
        // With billing on, the success line is the last one the activity logged, so the test reads
        // the final entry.
        page.pay();
        String success = ShadowLog.getLogsForTag(GameMainActivity.TAG).get(
                ShadowLog.getLogsForTag(GameMainActivity.TAG).size() - 1).msg;
        // cpOrderId must be a 22-digit id from getOrderIdByTime.
        assertTrue(success, success.matches("pay onSuccess .*cpOrderId=\\d{22}, payCode=test1.*"));
        page.querySubscriptionRecords();
        // After a paid order the records query no longer reports zero kept.
        assertEquals(0, logged("HNCUnionSDK", "querySubscriptionRecords: 0 kept"));
        page.checkMissingOrders();
        assertEquals(1, logged("checkMissingOrders onFailure"));
    }

    @Test
    public void orderIdIsSeventeenDateDigitsThenFive() {
        String id = GameMainActivity.getOrderIdByTime();
        assertTrue(id, id.matches("\\d{22}"));
        // The first eight digits are today's date in yyyyMMdd.
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()), id.substring(0, 8));
    }

    @Test
    public void loginSpecialAreaReportAndEventsReachTheSdk() {
        page.login();
        // The second login success; the first came from launch.
        assertEquals(2, logged("login onSuccess"));
        assertEquals(2, logged("UserInfo{userId=guest-"));
        page.jumpSpecialArea();
        page.reportUserGameInfoData();
        page.onEvent("level_start");
        page.onEventObject("level_end");
        page.onEventValue("level_time", 30);
        assertEquals(1, logged("HNCUnionSDK", "jumpSpecialArea"));
        assertEquals(1, logged("HNCUnionSDK", "reportUserGameInfoData {"));
        assertEquals(1, logged("HNCUnionSDK", "onEvent level_start"));
        // onEventObject is expected to pass the map {ss=1}, and onEventValue an empty map with the
        // value 30.
        assertEquals(1, logged("HNCUnionSDK", "onEventObject level_end {ss=1}"));
        assertEquals(1, logged("HNCUnionSDK", "onEventValue level_time {} 30"));
    }

    @Test
    public void backKeyIsConsumedAndSends100OtherKeysDoNot() {
        // A back key down must be consumed, returning true, set isClickBack and send 100.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(GameMainActivity.isClickBack);
        assertEquals(Arrays.asList(100), sent);
        GameMainActivity.isClickBack = false;
        // Back key up and other keys must neither send nor set the flag.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(GameMainActivity.isClickBack);
        activity.onBackPressed();
        // onBackPressed sends 100 as well, without a key event.
        assertEquals(Arrays.asList(100, 100), sent);
    }

    @Test
    public void afterBackClosingOrFailingTheLastAdsAsksToQuit() throws Exception {
        page.showFullVideoAd();
        // Before back is pressed, closing an ad does not ask to quit.
        assertEquals(0, logged("onExit"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.showRewardVideoAd2();
        listenerOf(activity.rewardVideoAd2).onAdFailed(new HNAdError("test"));
        // The earlier full-video show is within 3000 ms, so its time is moved back to let this one
        // show.
        GameMainActivity.mFullVideoTime -= 3001;
        page.showFullVideoAd();
        // reward-video reward and close, its failure, full-video close
        assertEquals(4, logged("onExit"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitAsksTheSdkAndCancelKeepsTheGame() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.onExit();
        // page.onExit is expected to open an AlertDialog whose negative button cancels.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the queued dismissal so isShowing reads false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Playing on after the cancel, closing an ad no longer asks to quit
        page.showFullVideoAd();
        // Cancelling clears the pending quit, so the only onExit line is the one from the explicit
        // call.
        assertEquals(1, logged("onExit"));
    }

    @Test
    public void lifecycleReachesTheSdkAndTheAds() {
        // Runs a full pause, stop, restart and resume cycle, so each callback reaches the SDK and
        // every ad.
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent());
        controller.saveInstanceState(new Bundle());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        // Called directly; the SDK is expected to log the request code and result code.
        activity.onActivityResult(1, 0, null);
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        controller.pause().stop().destroy();
        for (String call : new String[]{"onPause", "onStop", "onRestart", "onResume", "onNewIntent",
                "onConfigurationChanged", "onActivityResult 1 0", "onRequestPermissionsResult 2", "onDestroy"}) {
            assertTrue(call, logged("HNCUnionSDK", call) > 0);
        }
        for (String ad : new String[]{"BANNER", "INTERSTITIAL", "REWARDVIDEO", "FULLVIDEO", "FEED", "INFEED"}) {
            // Each ad type must log each of these callbacks; onStart and onResume are not checked
            // per ad.
            for (String call : new String[]{"onPause", "onStop", "onRestart", "onNewIntent",
                    "onSaveInstanceState", "onConfigurationChanged", "onDestroy"}) {
                assertTrue(ad + " " + call, logged("HNAd", ad + " " + call) > 0);
            }
        }
    }

    @Test
    public void metaDataGivesItsStringOrTheDefault() throws Exception {
        Context ctx = activity;
        // With no metadata bundle the result is an empty string, not the default, even for a null
        // context.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(ctx, "key", "dflt"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "key", "dflt"));
        Bundle meta = new Bundle();
        meta.putString("empty", "");
        meta.putInt("five", 5);
        // Replaces the installed app's metadata after launch through Robolectric's shadow package
        // manager.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName())
                .applicationInfo.metaData = meta;
        assertEquals("dflt", GameMainActivity.getMetaDataFromApplication(ctx, "missing", "dflt"));
        assertEquals("dflt", GameMainActivity.getMetaDataFromApplication(ctx, "empty", "dflt"));
        // A missing or empty value gives the default; a non-string value such as the int 5 comes
        // back as its text, "5".
        assertEquals("5", GameMainActivity.getMetaDataFromApplication(ctx, "five", "dflt"));
    }
}
