/*
 * Stand-in for the HN union ad SDK's ad slot (not rebuilt): no ad network and nothing drawn.
 * A non-empty position id loads at once; callbacks come on the caller's thread.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private static final String TAG = "HNAd";
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private boolean visible;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        if (TextUtils.isEmpty(id)) {
            listener.onAdFailed(new HNAdError(type + " load: empty position id"));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public void showAd(String id) {
        if (TextUtils.isEmpty(id)) {
            listener.onAdFailed(new HNAdError(type + " show: empty position id"));
            return;
        }
        if (!ready) {
            loadAd(id);
        }
        switch (type) {
            case BANNER:
            case FEED:
            case INFEED:
                setVisibility(true);
                break;
            default:
                // A full-screen ad is used up once shown
                ready = false;
                listener.onAdShow();
                if (type == HNAdType.REWARDVIDEO) {
                    listener.onAdReward();
                }
                listener.onAdDismissed();
        }
    }

    public void setVisibility(boolean isShow) {
        if (isShow == visible) {
            return;
        }
        visible = isShow;
        Log.i(TAG, type + (isShow ? " visible" : " hidden"));
        if (isShow) {
            listener.onAdShow();
        }
    }

    public boolean isReady() {
        return ready;
    }

    private void lifecycle(String name) {
        Log.d(TAG, type + " " + name);
    }

    public void onStart() {
        lifecycle("onStart");
    }

    public void onRestart() {
        lifecycle("onRestart");
    }

    public void onResume() {
        lifecycle("onResume");
    }

    public void onPause() {
        lifecycle("onPause");
    }

    public void onStop() {
        lifecycle("onStop");
    }

    public void onDestroy() {
        lifecycle("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        lifecycle("onNewIntent");
    }

    public void onSaveInstanceState(Bundle bundle) {
        lifecycle("onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        lifecycle("onConfigurationChanged");
    }
}
