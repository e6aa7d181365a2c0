/*
 * Exposes game actions to the page's JavaScript and passes numeric codes back to it. Each
 * @JavascriptInterface method wraps its call in a Runnable, hands it to runOnUi, and the Runnable
 * calls the same-named member of GameMainActivity with the arguments unchanged. send works the
 * other way, running onJavaCode(code) inside the page. The class keeps no state of its own: it
 * reads the static GameMainActivity.mGameMainActivity and GameMainActivity.webview only when a
 * call runs, so both must be set before the page or the app uses the bridge, or a
 * NullPointerException follows.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.webkit.JavascriptInterface;

/**
 * The page's bridge, registered as "JavaToJs". Page calls arrive on a WebView thread and are
 * forwarded to GameMainActivity on the UI thread.
 */
public class JavaToJs {

    // 通知页面: 10 激励视频关闭, 11 获得奖励, 100 返回键
    public void send(final int code) {
        // send has no @JavascriptInterface, so the page cannot call it; the app calls it through
        // the JavaToJs held in GameMainActivity.j2j, which the tests replace to record each code.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // WebView methods must run on the UI thread, which is why this goes through
                // runOnUi; the int is concatenated into the script, so code 11 runs
                // "onJavaCode(11)", and the null callback drops the script's result.
                GameMainActivity.webview.evaluateJavascript("onJavaCode(" + code + ")", null);
            }
        });
    }

    /**
     * Activity.runOnUiThread runs the Runnable at once when already on the UI thread and otherwise
     * queues it, so a call made from the main thread, as in the Robolectric tests, has taken
     * effect by the time it returns.
     */
    private static void runOnUi(Runnable runnable) {
        GameMainActivity.mGameMainActivity.runOnUiThread(runnable);
    }

    /**
     * Arguments are final so the anonymous Runnable can capture them; the tests expect true to
     * load the first banner if needed and show it, and false to hide it.
     */
    @JavascriptInterface
    public void setBannerShow(final boolean isShow) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.setBannerShow(isShow);
            }
        });
    }

    /**
     * Drives the second banner slot; the tests expect the activity to remember a hide made by
     * dismissal, so a later ready callback keeps it hidden.
     */
    @JavascriptInterface
    public void setBannerShow1(final boolean isShow) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.setBannerShow1(isShow);
            }
        });
    }

    /**
     * The tests expect the first three interstitials to show straight away when ready and to
     * reload after closing.
     */
    @JavascriptInterface
    public void showInterstitialAd() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showInterstitialAd();
            }
        });
    }

    @JavascriptInterface
    public void showInterstitialAd2() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showInterstitialAd2();
            }
        });
    }

    @JavascriptInterface
    public void showInterstitialAd3() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showInterstitialAd3();
            }
        });
    }

    /**
     * Per the tests, a call while this slot is not ready only loads it, and a second call shows
     * it.
     */
    @JavascriptInterface
    public void showInterstitialAd4() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showInterstitialAd4();
            }
        });
    }

    /**
     * The tests expect this to send 11 then 10, and a repeat within 3000 ms of the last show to
     * send nothing.
     */
    @JavascriptInterface
    public void showRewardVideoAd() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showRewardVideoAd();
            }
        });
    }

    /**
     * The second reward slot keeps its own 3000 ms window, so two back-to-back calls send codes
     * only once.
     */
    @JavascriptInterface
    public void showRewardVideoAd2() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showRewardVideoAd2();
            }
        });
    }

    /**
     * Only loads the full-screen video; showing it is a separate call.
     */
    @JavascriptInterface
    public void loadFullVideoAd() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.loadFullVideoAd();
            }
        });
    }

    /**
     * The tests expect a show within 3000 ms of the last to do nothing, and a not-ready ad to be
     * loaded instead of shown.
     */
    @JavascriptInterface
    public void showFullVideoAd() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.showFullVideoAd();
            }
        });
    }

    @JavascriptInterface
    public void setFeedShow1(final boolean isShow) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.setFeedShow1(isShow);
            }
        });
    }

    @JavascriptInterface
    public void setFeedShow2(final boolean isShow) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.setFeedShow2(isShow);
            }
        });
    }

    /**
     * The tests expect true to log a visible in-feed slot and false to hide it.
     */
    @JavascriptInterface
    public void setInfeedShow(final boolean isShow) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.setInfeedShow(isShow);
            }
        });
    }

    /**
     * Payment result is only logged by the activity; with billing off the tests expect a failure
     * logged as unpaid.
     */
    @JavascriptInterface
    public void pay() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.pay();
            }
        });
    }

    @JavascriptInterface
    public void checkMissingOrders() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.checkMissingOrders();
            }
        });
    }

    @JavascriptInterface
    public void login() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.login();
            }
        });
    }

    @JavascriptInterface
    public void jumpSpecialArea() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.jumpSpecialArea();
            }
        });
    }

    @JavascriptInterface
    public void reportUserGameInfoData() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.reportUserGameInfoData();
            }
        });
    }

    @JavascriptInterface
    public void onEvent(final String eventId) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.onEvent(eventId);
            }
        });
    }

    @JavascriptInterface
    public void onEventObject(final String eventId) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.onEventObject(eventId);
            }
        });
    }

    /**
     * du is passed on unchanged; the tests expect it to reach the SDK's value event with an empty
     * map.
     */
    @JavascriptInterface
    public void onEventValue(final String eventId, final int du) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.onEventValue(eventId, du);
            }
        });
    }

    @JavascriptInterface
    public void querySubscriptionStatus() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.querySubscriptionStatus();
            }
        });
    }

    @JavascriptInterface
    public void querySubscriptionRecords() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.querySubscriptionRecords();
            }
        });
    }

    /**
     * The only forward that goes to the activity instance rather than a static member; the tests
     * expect it to open the quit dialog.
     */
    @JavascriptInterface
    public void onExit() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.mGameMainActivity.onExit();
            }
        });
    }
}
