package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameMainActivity.TAG)) {
            if (item.msg.startsWith(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startLoadsPageBridgeAdsAndLogin() throws Exception {
        GameMainActivity activity = StartGame.launch();
        ShadowWebView web = StartGame.webOf(activity);
        assertEquals("file:///android_asset/web/index.html", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("JavaToJs") instanceof JavaToJs);
        assertTrue(activity.interstitialAd.isReady());
        assertTrue(activity.interstitialAd2.isReady());
        assertTrue(activity.interstitialAd3.isReady());
        assertFalse(activity.interstitialAd4.isReady());
        assertTrue(logged("interstitial onAdFailed"));
        assertTrue(activity.rewardVideoAd.isReady());
        assertTrue(activity.rewardVideoAd2.isReady());
        assertTrue(activity.fullVideoAd.isReady());
        assertTrue(logged("login onSuccess"));
        try (InputStream page = activity.getAssets().open("web/index.html")) {
            assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("function onJavaCode("));
        }
    }
}
