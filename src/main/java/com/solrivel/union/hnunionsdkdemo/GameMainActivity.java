/*
 * Hosts a local web page in a WebView and connects it to the HNCUnionSDK login, payment, analytics
 * and HNAd ad services. onCreate runs in this order: it stores the activity in the static
 * mGameMainActivity, initializes the SDK, builds the ads in initAd, logs in, switches to full
 * screen, then loads the page with a JavaToJs object attached as its script bridge. The static
 * show and set helpers all reach the ads through mGameMainActivity. Ad listeners report back with
 * j2j.send: 10 on a reward-video dismissal, 11 on a reward, and 100 on a back press. Flags such as
 * mBannerIsShow hold the last requested visibility, so onAdReady can apply it once the ad has
 * loaded. After a back press sets isClickBack, any failure, dismissal or reward callback from
 * fullVideoAd or rewardVideoAd2 calls onExit.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * There is a single activity, and its instance is published in mGameMainActivity. Most members are
 * static, so callers and listener callbacks can drive the ads and the SDK without holding a
 * reference to the activity.
 */
public class GameMainActivity extends Activity {
    public static final String TAG = GameMainActivity.class.getSimpleName();

    /**
     * Holds the last visibility requested for bannerAd through setBannerShow. bannerAd's onAdReady
     * passes it back to setBannerShow, so a show request made before loading finished takes effect
     * once the ad is ready, and a later hide request keeps it hidden. onAdDismissed resets it to
     * false.
     */
    public boolean mBannerIsShow;
    /**
     * Plays the same role for bannerAd1, through setBannerShow1 and bannerAd1's listener.
     */
    public boolean mBannerIsShow1;
    /**
     * Holds the requested visibility for feedAd and is reapplied by its onAdReady. mFeedIsShow2
     * does the same for feedAd2 through setFeedShow2.
     */
    public boolean mFeedIsShow;
    public boolean mFeedIsShow2;
    public boolean mFeedIsShow3;
    /**
     * Holds the requested visibility for infeedAd. setInfeedShow stores it, and infeedAd's
     * onAdReady reapplies it.
     */
    public boolean mInfeedIsShow;

    /**
     * Each HNAd is created once in initAd with its own listener and HNAdType. The null checks
     * there mean a second initAd call keeps the existing instances.
     */
    public HNAd bannerAd, bannerAd1;
    /**
     * Each interstitial is loaded when it is created and loaded again after every dismissal, so a
     * later show call normally finds it ready.
     */
    public HNAd interstitialAd, interstitialAd2, interstitialAd3, interstitialAd4;
    /**
     * There are two reward-video instances; only rewardVideoAd2's listener reacts to isClickBack.
     */
    public HNAd rewardVideoAd, rewardVideoAd2;
    /**
     * fullVideoAd's listener also reacts to isClickBack, and it sets isFull while the ad is on
     * screen.
     */
    public HNAd fullVideoAd;
    public HNAd feedAd, feedAd2, feedAd3;
    public HNAd infeedAd;

    /**
     * Assigned at the end of webview() to the page's WebView.
     */
    public static WebView webview;
    /**
     * This bridge is registered with the WebView under the name "JavaToJs" and assigned in
     * webview(), which onCreate calls after initAd and login. Ad callbacks that call j2j.send
     * therefore depend on webview() having run by the time they fire.
     */
    public static JavaToJs j2j;

    /**
     * Assigned first in onCreate. The static ad, payment, login and analytics helpers dereference
     * it, so calling them before onCreate throws a NullPointerException.
     */
    public static GameMainActivity mGameMainActivity;

    /**
     * Time in milliseconds of the last accepted showRewardVideoAd call. The value 0 means there
     * has been no call yet, and that lets the first call through at once.
     */
    public static long mRewardVideoTime = 0;
    /**
     * The same throttle timestamp, kept separately for showRewardVideoAd2 so the two methods do
     * not block each other.
     */
    public static long mRewardVideoTime2 = 0;

    /**
     * Set by dispatchKeyEvent on a back press and cleared only in onExit's onCancel. While it is
     * true, every onAdFailed, onAdDismissed and onAdReward of fullVideoAd and rewardVideoAd2 calls
     * onExit.
     */
    public static boolean isClickBack = false;

    /**
     * Throttle timestamp for showFullVideoAd; 0 means no call has been accepted yet.
     */
    public static long mFullVideoTime = 0;
    /**
     * True from fullVideoAd's onAdShow until its onAdDismissed.
     */
    public static boolean isFull = false;

    // 请求应用的自定义数据
    public static void requestCustomData(Activity activity, IHNCustomListener customListener) {
        HNCUnionSDK.requestCustomData(activity, customListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        // Assigned before the SDK and ad setup below, because the listeners and static helpers
        // reached from that setup read mGameMainActivity.
        mGameMainActivity = this;
        // 初始化sdk
        Log.d("[AdManager]", "initSdk");
        // Runs before requestCustomData, initAd and login, which all go through HNCUnionSDK or
        // HNAd, so those calls come after SDK initialization.
        HNCUnionSDK.onMainActivityCreate(this);
        // The custom data is only logged on success and on failure; nothing is stored.
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String str) {
                Log.i(TAG, "custom data str : " + str);
            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG, msg);
            }
        });
        // Interstitials, reward videos and the full video start loading here, while the page is
        // still being set up further down.
        initAd();
        login();

        // 切换全屏
        Utils.changeFullScreen(this, true);
        // Creates the bridge and WebView references last; j2j and webview stay null until this
        // returns.
        webview();
    }

    // 测试夹具方法
    public void onTestClick(View view) {
    }

    /**
     * Creates each HNAd only if its field is still null, then wires its listener. Interstitials,
     * reward videos and the full video are loaded straight away. Banners, feeds and infeed are
     * only created here; they fetch content the first time their set...Show method is asked to
     * show them while not ready.
     */
    public void initAd() {
        if (bannerAd == null) {
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Reapplies the stored request. If the game asked for the banner before it
                    // loaded, it now appears; if a hide came in the meantime, setBannerShow(false)
                    // keeps it hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                    // Creates a new Timer for each click. After 30000 ms its task calls
                    // setBannerShow(true), and cancel() inside run ends that timer's thread once
                    // the single task is done.
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            setBannerShow(true);
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 30000);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // The flag is cleared at once so the stored state matches the dismissal during
                    // the 30-second wait. The timer then calls setBannerShow(true), which stores
                    // true again and shows or fetches the banner.
                    mBannerIsShow = false;
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            setBannerShow(true);
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 30000);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
        if (bannerAd1 == null) {
            bannerAd1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Reapplies mBannerIsShow1 once bannerAd1 is ready, with the same effect as
                    // for bannerAd.
                    setBannerShow1(mBannerIsShow1);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            setBannerShow1(true);
                            timer.cancel();
                        }
                    };
                    // Uses the same one-shot Timer pattern as bannerAd, but the banner is shown
                    // again after 15000 ms instead of 30000 ms.
                    timer.schedule(timerTask, 15000);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Cleared immediately, then set back by setBannerShow1(true) when the
                    // 15-second timer fires.
                    mBannerIsShow1 = false;
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            setBannerShow1(true);
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 15000);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
        if (interstitialAd == null) {
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Loading again after each dismissal lets the next showInterstitialAd call
                    // find isReady true and show, instead of only starting a load.
                    if(interstitialAd!=null)
                    interstitialAd.loadAd("1000003996");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // This first load happens at creation. showInterstitialAd shows only when the ad is
            // ready and otherwise just starts a load.
            interstitialAd.loadAd("1000003996");
        }
        if (interstitialAd2 == null) {
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloaded after a dismissal so showInterstitialAd2 can show it on its next
                    // call.
                    if (interstitialAd2 != null)
                        interstitialAd2.loadAd("1000004006");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // interstitialAd2 starts loading at creation, as interstitialAd does.
            interstitialAd2.loadAd("1000004006");
        }
        if (interstitialAd3 == null) {
            interstitialAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloaded after a dismissal, as the other interstitials are.
                    if(interstitialAd3!=null)
                    interstitialAd3.loadAd("1000004007");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd3.loadAd("1000004007");
        }
        if (interstitialAd4 == null) {
            interstitialAd4 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if(interstitialAd4!=null)
                    interstitialAd4.loadAd("");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd4.loadAd("");
        }
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // The page gets code 10 on every dismissal. Code 11 comes separately from
                    // onAdReward, so a rewarded view sends both 11 and 10.
                    j2j.send(10);
                    if(rewardVideoAd!=null)
                    rewardVideoAd.loadAd("1000003995");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // 11 is sent only from onAdReward, which lets the page tell a reward apart
                    // from a plain close (10).
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);
            // This first load goes through the same helper that callers can use later.
            loadRewardVideoAd();
        }

        if (rewardVideoAd2 == null) {
            rewardVideoAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    // After a back press, a failed load also reaches onExit, so the exit path goes
                    // on even when this ad cannot be shown.
                    if (isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // 10 is sent before the isClickBack check, so the page is told of the
                    // dismissal even when the exit path follows.
                    j2j.send(10);
                    if (isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    if (rewardVideoAd2 != null)
                        rewardVideoAd2.loadAd("1000003995");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // When isClickBack is set, onExit runs before 11 is sent to the page.
                    if (isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);
            loadRewardVideoAd2();
        }

        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    // Marks the full video as on screen; onAdDismissed clears the mark.
                    isFull = true;
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    // As with rewardVideoAd2, a failure after a back press still leads to onExit.
                    if (isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    // Reloaded so that the next showFullVideoAd call past the 3-second throttle
                    // can show at once.
                    if (fullVideoAd != null)
                        fullVideoAd.loadAd("1000003990");
                    isFull = false;
                }

                @Override
                public void onAdReward() {
                    // onAdReward also counts as an exit point while isClickBack is set.
                    if (isClickBack) {
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            fullVideoAd.loadAd("1000003990");
        }

        if (feedAd == null) {
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Applies the stored feed request once feedAd is ready, as the banners do.
                    setFeedShow1(mGameMainActivity.mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clearing the flag before the reload means the reload's onAdReady passes
                    // false to setFeedShow1 and keeps the feed hidden. feedAd has no timed
                    // re-show, unlike feedAd2.
                    mGameMainActivity.mFeedIsShow = false;
                    feedAd.loadAd("1000003991");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (feedAd2 == null) {
            feedAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    setFeedShow2(mGameMainActivity.mFeedIsShow2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                    // A click schedules setFeedShow2(true) 45000 ms later on a one-shot Timer that
                    // cancels itself after running.
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            setFeedShow2(true);
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 45000);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // The flag is cleared, then the ad is reloaded and a re-show is scheduled
                    // after 45000 ms. The reload's onAdReady sees false and keeps the feed hidden
                    // until the timer calls setFeedShow2(true).
                    mGameMainActivity.mFeedIsShow2 = false;
                    feedAd2.loadAd("1000003994");
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            setFeedShow2(true);
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 45000);
                }


                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (infeedAd == null) {
            infeedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Applies mInfeedIsShow once infeedAd is ready.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    // Only the flag is cleared. infeedAd is neither reloaded nor shown again here,
                    // so it stays hidden until setInfeedShow(true) is called again.
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }
    }

    /**
     * Calls showAd rather than loadAd. setFeedShow1 uses it when feedAd is not ready yet, and the
     * listener's onAdReady later reapplies the stored flag.
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd != null)
            mGameMainActivity.feedAd.showAd("1000003991");
    }

    public static void loadFeedAd2() {
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd2 != null)
            mGameMainActivity.feedAd2.showAd("1000003994");
    }

    /**
     * Stores the request first, then acts on it. Show with the ad ready makes it visible. Show
     * without the ad ready calls showAd through loadFeedAd. Hide sets it invisible at once. When
     * feedAd is null, only the flag changes, and nothing is applied later.
     */
    public static void setFeedShow1(boolean isShow) {
        mGameMainActivity.mFeedIsShow = isShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(isShow);
                } else {
                    loadFeedAd();
                }
            } else {
                mGameMainActivity.feedAd.setVisibility(isShow);
            }
        }
    }

    /**
     * Follows the same steps as setFeedShow1, but for feedAd2 and mFeedIsShow2. feedAd2's
     * 45-second timers also call this method.
     */
    public static void setFeedShow2(boolean isShow) {
        mGameMainActivity.mFeedIsShow2 = isShow;
        if (mGameMainActivity.feedAd2 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(isShow);
                } else {
                    loadFeedAd2();
                }
            } else {
                mGameMainActivity.feedAd2.setVisibility(isShow);
            }
        }
    }

    /**
     * Starts a load with no throttle and no show; showFullVideoAd is the method that displays the
     * ad.
     */
    public static void loadFullVideoAd() {
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd("1000003990");
        }
    }

    public static void showFullVideoAd() {
        long curTime = System.currentTimeMillis();
        // A call is accepted on the first use (timestamp 0) or when more than 3000 ms have passed.
        // For example, after an accepted call at 10000, a call at 12000 (difference 2000) is
        // ignored and a call at 13001 (difference 3001) goes through.
        boolean isLoad = 0 == mFullVideoTime ? true : curTime - mFullVideoTime > 3000 ? true : false;
        if (isLoad) {
            // The timestamp is updated even when the ad is not ready, so a repeat call within 3
            // seconds neither shows the ad nor starts another load.
            mFullVideoTime = curTime;
            if (mGameMainActivity.fullVideoAd != null) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd("1000003990");
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    // When the ad is not ready it is only loaded; a later call past the throttle
                    // is needed to show it.
                    mGameMainActivity.fullVideoAd.loadAd("1000003990");
                }
            }
        }
    }

    public static void loadRewardVideoAd() {
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd("1000003995");
        }
    }

    public static void loadRewardVideoAd2() {
        if (mGameMainActivity.rewardVideoAd2 != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd2.loadAd("1000003995");
        }
    }

    public static void showRewardVideoAd() {
        long curTime = System.currentTimeMillis();
        // Uses the same 3000 ms gate as showFullVideoAd, measured against mRewardVideoTime. For
        // example, calls at 0 ms, 2500 ms and 3500 ms after an accepted call: only the first and
        // the last are let through.
        boolean isLoad = 0 == mRewardVideoTime ? true : curTime - mRewardVideoTime > 3000 ? true : false;
        if (isLoad) {
            // Updated before the ready check, so a not-ready ad starts at most one load per
            // 3-second window from this method.
            mRewardVideoTime = curTime;
            if (mGameMainActivity.rewardVideoAd != null) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd("1000003995");
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd("1000003995");
                }
            }
        }
    }

    public static void showRewardVideoAd2() {
        long curTime = System.currentTimeMillis();
        // Has its own timestamp, so a recent showRewardVideoAd call does not hold this one back.
        boolean isLoad = 0 == mRewardVideoTime2 ? true : curTime - mRewardVideoTime2 > 3000 ? true : false;
        if (isLoad) {
            mRewardVideoTime2 = curTime;
            if (mGameMainActivity.rewardVideoAd2 != null) {
                if (mGameMainActivity.rewardVideoAd2.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd2.showAd("1000003995");
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd2.loadAd("1000003995");
                }
            }
        }
    }

    /**
     * There is no time throttle here, unlike the video methods. Each call either shows a ready ad
     * or starts a load that a later call can show.
     */
    public static void showInterstitialAd() {
        if (mGameMainActivity.interstitialAd != null) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd("1000003996");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd("1000003996");
            }
        }
    }

    /**
     * Follows the same show-or-load rule for interstitialAd2.
     */
    public static void showInterstitialAd2() {
        if (mGameMainActivity.interstitialAd2 != null) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd("1000004006");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd("1000004006");
            }
        }
    }

    /**
     * Follows the same show-or-load rule for interstitialAd3.
     */
    public static void showInterstitialAd3() {
        if (mGameMainActivity.interstitialAd3 != null) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd("1000004007");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd("1000004007");
            }
        }
    }

    public static void showInterstitialAd4() {
        if (mGameMainActivity.interstitialAd4 != null) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd("1000004007");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd("1000004007");
            }
        }
    }

    /**
     * Calls showAd, not a plain load. setBannerShow uses it when bannerAd is not ready.
     */
    public static void loadBanner() {
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd("1000003992");
        }
    }

    /**
     * Stores the request before acting, so bannerAd's onAdReady can apply it later. Show with the
     * ad ready makes it visible, show without it ready calls showAd through loadBanner, and hide
     * sets it invisible at once. The 30-second timers in bannerAd's listener call this method with
     * true.
     */
    public static void setBannerShow(boolean isShow) {
        mGameMainActivity.mBannerIsShow = isShow;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    public static void loadBanner1() {
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd1.showAd("1000003992");
        }
    }

    /**
     * Follows the same steps as setBannerShow, but for bannerAd1, and its listener's timers call
     * it after 15 seconds.
     */
    public static void setBannerShow1(boolean isShow) {
        mGameMainActivity.mBannerIsShow1 = isShow;
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd1.isReady()) {
                    mGameMainActivity.bannerAd1.setVisibility(true);
                } else {
                    loadBanner1();
                }
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }
        }
    }

    /**
     * Calls showAd. setInfeedShow uses it when infeedAd is not ready.
     */
    public static void loadInfeedAd() {
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd("1000003993");
        }
    }


    /**
     * Stores mInfeedIsShow first, then shows, fetches or hides infeedAd by the same rule as
     * setBannerShow.
     */
    public static void setInfeedShow(boolean isShow) {
        mGameMainActivity.mInfeedIsShow = isShow;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }

    /**
     * Each call builds a fresh order id from getOrderIdByTime and pays the fixed pay code "test1".
     * Success and failure are only logged, and a cancellation does nothing.
     */
    public static void pay() {
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, payInfo, new IHNEPayResultListener() {

            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 以游戏需要实例化一个CpOrderId传入
     */
    public static String getOrderIdByTime() {
        // In SimpleDateFormat, hh is the clock hour 01–12, so 13:05 and 01:05 format alike. yyyy,
        // MM, dd, hh, mm, ss and SSS together always give 17 digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        // nextInt() can return any int, negative values included.
        int rand = (new SecureRandom()).nextInt();
        // The remainder is taken first and then negated, which keeps the result in 0..99999 even
        // for Integer.MIN_VALUE: its remainder is -83648, which becomes 83648. For example,
        // -1234567 % 100000 = -34567, which becomes 34567.
        rand = rand % 100000 >= 0 ? rand % 100000 : -(rand % 100000);
        String s = sdf.format(new Date());
        // %05d pads to five digits, so 42 becomes "00042" and every id is 22 characters: the
        // 17-digit stamp followed by the five-digit suffix.
        return String.format("%s%05d", s, rand);
    }

    public static void checkMissingOrders() {
        // The result of the missing-order check is only logged.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    public static void login() {
        // Called once from onCreate after initAd. A null userInfo on success is skipped after the
        // success line is logged.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserId();
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    public static void jumpSpecialArea() {
        // Passes the activity straight to the SDK.
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    public static void reportUserGameInfoData() {
        // Sends eight fixed keys, each mapped to "". The SDK receives the map exactly as it is
        // built here.
        Map<String, String> params = new HashMap<String, String>();
        params.put("roleId", "");//角色ID
        params.put("roleName", "");//游戏角色名
        params.put("roleLevel", "");//游戏角色等级
        params.put("areaId", "");//服务器区域ID
        params.put("areaName", "");//服务器区域名称
        params.put("chapter", "");//副本章节
        params.put("combatValue", "");//战斗力
        params.put("pointValue", "");//累计充值金额

        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, params);
    }

    public static void onEvent(String eventId) {
        // Thin wrapper; the event id goes to the SDK unchanged.
        HNCUnionSDK.onEvent(mGameMainActivity, eventId);
    }

    public static void onEventObject(String eventId) {
        // The event always carries the single entry "ss" → "1" along with the caller's id.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ss", "1");//秒
        HNCUnionSDK.onEventObject(mGameMainActivity, eventId, params);
    }

    public static void onEventValue(String eventId, int du) {
        // Sends an empty map together with the caller's numeric value du.
        Map<String, String> params = new HashMap<String, String>();
        HNCUnionSDK.onEventValue(mGameMainActivity, eventId, params,du);
    }

    public static void querySubscriptionStatus() {
        // A null list on success is skipped; a failure message is only logged.
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {

            @Override
            public void onSuccess(List<EPSubscriptionInfo> subsInfo) {
                if (subsInfo != null) {
                    for (int i = 0; i < subsInfo.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = subsInfo
                                .get(i);
                        epSubscriptionInfo.getPayCode();
                        epSubscriptionInfo.isSubsValid();
                        epSubscriptionInfo.getPurchaseTime();
                        epSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    public static void querySubscriptionRecords() {
        // Handles results the same way as querySubscriptionStatus: a null list is skipped and
        // failures are logged.
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {

            @Override
            public void onSuccess(List<EPSubscriptionInfo> subsInfo) {
                if (subsInfo != null) {
                    for (int i = 0; i < subsInfo.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = subsInfo
                                .get(i);
                        epSubscriptionInfo.getPayCode();
                        epSubscriptionInfo.getPurchaseTime();
                        epSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here. Every other event, including the
        // back key's ACTION_UP, goes to super.dispatchKeyEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果返回键按下的话
            Log.i(TAG, "调用退出接口---->");
            // No exit happens here. The flag is set, the page receives 100, and onExit runs only
            // when a fullVideoAd or rewardVideoAd2 callback later sees the flag.
            isClickBack = true;
            j2j.send(100);
            // Returning true consumes the key-down, so the activity's default back handling does
            // not see it.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public static String getMetaDataFromApplication(Context ctx, String name,
                                                    String defaultValue) {
        // The result is "" rather than defaultValue when ctx is null, when name is empty, when
        // applicationInfo is null, or when any exception is caught. defaultValue is returned only
        // for a missing key or an empty String value.
        String rlt = "";
        if (ctx == null) {
            return rlt;
        }
        if (!TextUtils.isEmpty(name)) {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                // Without GET_META_DATA, applicationInfo.metaData is not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Object result = null;
                    Bundle meta = applicationInfo.metaData;
                    // If the manifest has no meta-data, meta is null. The resulting exception is
                    // caught below, and the method returns "" rather than defaultValue.
                    result = meta.get(name);
                    // Result rules: a missing key gives defaultValue, an empty String gives
                    // defaultValue, and any other value is converted with String.valueOf. For
                    // example, an integer 5 becomes "5".
                    rlt = null == result ? defaultValue : result instanceof String ? ((String) result).isEmpty() ? defaultValue : String.valueOf(result) : String.valueOf(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rlt;
    }

    //退出
    public void onExit() {
        // Can be reached from the ad callbacks while isClickBack is set, so several callbacks may
        // each call it in turn.
        Log.d(TAG, "onExit");
        // The exit decision is left to HNCUnionSDK.quit; only its onQuit callback ends the
        // activity and the process.
        HNCUnionSDK.quit(this, new IHNQuitResultListener() {
            @Override
            public void onQuit() {
                // The activity is finished first, then the process is killed, so every static
                // field here, including mGameMainActivity and isClickBack, starts fresh on the
                // next launch.
                GameMainActivity.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            // On cancel the app stays open and the back press is forgotten.
            @Override
            public void onCancel() {
                isClickBack = false;
            }
        });
    }

    public void webview() {
        // Assumes the layout set in onCreate contains R.id.wv; this method must run after
        // setContentView.
        final WebView wv = findViewById(R.id.wv);
        WebSettings webSettings = wv.getSettings();
        // 设置webView属性， 支持js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Lets page scripts open windows through window.open without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            // The setting is reached by reflection. getMethod throws NoSuchMethodException rather
            // than returning null, so a missing method ends up in the catch blocks below, and the
            // page still loads.
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = wv.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wv.getSettings(), true);
                }
            } else {
                // Below API 16 the reflective call is skipped and a long toast is shown; the page
                // is still loaded after it.
                Toast.makeText(GameMainActivity.mGameMainActivity, "sdk版本太低", Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        wv.loadUrl("file:///android_asset/web/index.html");
        // The override returns the default, false, so each navigation stays in this WebView
        // instead of being handed to another app.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        j2j = new JavaToJs();
        Log.d("[AdManager]", "initJavatoJS");
        // Exposes j2j to page scripts as the global JavaToJs. From API 17 on, only methods
        // annotated @JavascriptInterface can be called from script.
        wv.addJavascriptInterface(j2j, "JavaToJs");
        // The static reference is set only after the page load and the bridge setup above.
        webview = wv;
    }

    @Override
    public void onBackPressed() {
        // Sends 100 as dispatchKeyEvent does, but leaves isClickBack unchanged and skips super, so
        // the activity is not finished here.
        Log.d("[AdManager]", "onBackPressed");
        j2j.send(100);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded to the SDK and to bannerAd, interstitialAd, rewardVideoAd, fullVideoAd, feedAd
        // and infeedAd. The other HNAd fields get no lifecycle calls anywhere in this class, and
        // the same set is used in every callback below.
        HNCUnionSDK.onStart(this);
        if (bannerAd != null)
            bannerAd.onStart();
        if (interstitialAd != null)
            interstitialAd.onStart();
        if (rewardVideoAd != null)
            rewardVideoAd.onStart();
        if (fullVideoAd != null)
            fullVideoAd.onStart();
        if (feedAd != null)
            feedAd.onStart();
        if (infeedAd != null)
            infeedAd.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Same forwarding pattern: super first, then the SDK, then each non-null ad.
        HNCUnionSDK.onRestart(this);
        if (bannerAd != null)
            bannerAd.onRestart();
        if (interstitialAd != null)
            interstitialAd.onRestart();
        if (rewardVideoAd != null)
            rewardVideoAd.onRestart();
        if (fullVideoAd != null)
            fullVideoAd.onRestart();
        if (feedAd != null)
            feedAd.onRestart();
        if (infeedAd != null)
            infeedAd.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume goes to the SDK before the ads, after super.onResume.
        HNCUnionSDK.onResume(this);
        if (bannerAd != null)
            bannerAd.onResume();
        if (interstitialAd != null)
            interstitialAd.onResume();
        if (rewardVideoAd != null)
            rewardVideoAd.onResume();
        if (fullVideoAd != null)
            fullVideoAd.onResume();
        if (feedAd != null)
            feedAd.onResume();
        if (infeedAd != null)
            infeedAd.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // super.onPause runs first, then the SDK and the six forwarded ads.
        HNCUnionSDK.onPause(this);
        if (bannerAd != null)
            bannerAd.onPause();
        if (interstitialAd != null)
            interstitialAd.onPause();
        if (rewardVideoAd != null)
            rewardVideoAd.onPause();
        if (fullVideoAd != null)
            fullVideoAd.onPause();
        if (feedAd != null)
            feedAd.onPause();
        if (infeedAd != null)
            infeedAd.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same order as onPause: super, then the SDK, then the ads.
        HNCUnionSDK.onStop(this);
        if (bannerAd != null)
            bannerAd.onStop();
        if (interstitialAd != null)
            interstitialAd.onStop();
        if (rewardVideoAd != null)
            rewardVideoAd.onStop();
        if (fullVideoAd != null)
            fullVideoAd.onStop();
        if (feedAd != null)
            feedAd.onStop();
        if (infeedAd != null)
            infeedAd.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unlike the other callbacks, the SDK and the ads are told first, and super.onDestroy runs
        // last.
        HNCUnionSDK.onDestroy(this);
        if (bannerAd != null)
            bannerAd.onDestroy();
        if (interstitialAd != null)
            interstitialAd.onDestroy();
        if (rewardVideoAd != null)
            rewardVideoAd.onDestroy();
        if (fullVideoAd != null)
            fullVideoAd.onDestroy();
        if (feedAd != null)
            feedAd.onDestroy();
        if (infeedAd != null)
            infeedAd.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent reaches the SDK and the six forwarded ads after super.onNewIntent.
        HNCUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null)
            bannerAd.onNewIntent(intent);
        if (interstitialAd != null)
            interstitialAd.onNewIntent(intent);
        if (rewardVideoAd != null)
            rewardVideoAd.onNewIntent(intent);
        if (fullVideoAd != null)
            fullVideoAd.onNewIntent(intent);
        if (feedAd != null)
            feedAd.onNewIntent(intent);
        if (infeedAd != null)
            infeedAd.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // There is no HNCUnionSDK call here; only the six forwarded ads write into the bundle,
        // after super has filled it.
        super.onSaveInstanceState(bundle);
        if (bannerAd != null)
            bannerAd.onSaveInstanceState(bundle);
        if (interstitialAd != null)
            interstitialAd.onSaveInstanceState(bundle);
        if (rewardVideoAd != null)
            rewardVideoAd.onSaveInstanceState(bundle);
        if (fullVideoAd != null)
            fullVideoAd.onSaveInstanceState(bundle);
        if (feedAd != null)
            feedAd.onSaveInstanceState(bundle);
        if (infeedAd != null)
            infeedAd.onSaveInstanceState(bundle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes go to the SDK and to the same six ads.
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (bannerAd != null)
            bannerAd.onConfigurationChanged(newConfig);
        if (interstitialAd != null)
            interstitialAd.onConfigurationChanged(newConfig);
        if (rewardVideoAd != null)
            rewardVideoAd.onConfigurationChanged(newConfig);
        if (fullVideoAd != null)
            fullVideoAd.onConfigurationChanged(newConfig);
        if (feedAd != null)
            feedAd.onConfigurationChanged(newConfig);
        if (infeedAd != null)
            infeedAd.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the SDK receives activity results; no ad is told.
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the SDK receives permission results; no ad is told.
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
