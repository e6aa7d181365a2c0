/*
 * Launches the manifest's launcher activity as Android would and drives its page bridge by name,
 * serving both GameMainActivityTest and manual runs. launch resolves the launcher through the
 * package manager, and Robolectric's setup takes the activity through create, start and resume.
 * play splits the page property into steps, either dispatching a back-key press or calling a
 * bridge method through reflection, then idles the main looper and prints the last script the page
 * received. call converts each space-separated word to the chosen method's parameter type before
 * invoking it.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * Starts the game as Android's launcher does and plays the page's part: each ";"-separated entry
 * of -Dpage calls that bridge method with its space-separated arguments; "back" presses the back
 * key. Run with: mvn -q -B test -Dtest=StartGame -Dpage="showRewardVideoAd;back"
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    /** The manifest's launcher activity, created, started and resumed. */
    static ActivityController<GameMainActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity returns null when the manifest has no launcher activity, which fails
        // here with a NullPointerException.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // asSubclass throws ClassCastException if the launcher is not GameMainActivity or a
        // subclass of it.
        Class<? extends GameMainActivity> launcher = Class.forName(info.name).asSubclass(GameMainActivity.class);
        return (ActivityController<GameMainActivity>) Robolectric.buildActivity(launcher, intent).setup();
    }

    static ShadowWebView webOf(Activity activity) {
        // The layout's wv view must be a WebView, or the cast fails.
        return Shadows.shadowOf((WebView) activity.findViewById(R.id.wv));
    }

    @Test
    public void play() throws Exception {
        // Sends the app's log lines to standard output so a run shows them between the page steps.
        ShadowLog.stream = System.out;
        GameMainActivity activity = launch().get();
        ShadowWebView web = webOf(activity);
        Object bridge = web.getJavascriptInterface("JavaToJs");
        // Without the property, the empty default yields one empty entry that is skipped, so only
        // the launch happens.
        for (String entry : System.getProperty("page", "").split(";")) {
            String[] words = entry.trim().split(" +");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("page -> " + entry.trim());
            if (words[0].equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                call(bridge, words);
            }
            // Runs whatever the step queued on the main looper that is already due.
            ShadowLooper.idleMainLooper();
            // If this step sent nothing, the script printed is left over from an earlier step.
            System.out.println("page <- " + web.getLastEvaluatedJavascript());
        }
    }

    private static void call(Object bridge, String[] words) throws Exception {
        // The first public method with the matching name and argument count wins; getMethods has
        // no set order, so overloads of equal arity may resolve either way.
        for (Method method : bridge.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // Words become boolean by parseBoolean (anything but "true" is false), int by
                // parseInt (bad digits throw), else stay strings: "onEventValue level_time 30"
                // calls onEventValue("level_time", 30).
                args[i] = types[i] == boolean.class ? (Object) Boolean.parseBoolean(word)
                        : types[i] == int.class ? (Object) Integer.parseInt(word) : word;
            }
            method.invoke(bridge, args);
            return;
        }
        // Reached when no method matches both the name and the number of words after it.
        throw new IllegalArgumentException("no bridge method " + String.join(" ", words));
    }
}
