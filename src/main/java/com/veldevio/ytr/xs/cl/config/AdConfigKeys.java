/*
 * Holds fixed string constants, a version string and an empty array for other code to share, plus
 * one boolean flag that the static initializer computes once when the class is loaded.
 */
package com.veldevio.ytr.xs.cl.config;

import android.os.Environment;

import java.io.File;

public class AdConfigKeys {
    public static final String EVENT_SWITCH = "eventSwitch";
    public static final String IS_DEBUG = "isDebug";
    public static final String FIX_ENABLE = "fixEnable";
    public static final String APP_ID = "appId";
    public static final String EMPTY_STRING_1 = "";
    public static final String AD_POSITION = "adPosition";
    public static final String MIAD = "miad";
    public static final String EMPTY_STRING_2 = "";
    public static final String SHOW_AD_DELAY_TIME = "showAdDelayTime";
    public static final String AUTO_BANNER_REFRESH_INTERVAL = "autoBannerRefreshInterval";
    public static final String EMPTY_STRING_3 = "";
    public static final String EVENT_VALUE = "eventValue";
    public static final String SRC_POS_ID = "srcPosId";
    public static final String WIDTH_SIZE_PERCENT = "width_size_percent";
    public static final String ASPECT_RATIO = "aspect_ratio";
    public static final String EMPTY_STRING_4 = "";
    public static final String YY = "yy";
    public static final String CUSTOM_EVENTS = "customEvents";
    public static final String Y_OFFSET_PERCENT = "y_offset_percent";
    public static final String EMPTY_STRING_5 = "";
    public static final String SEPARATOR = ":";
    public static final String EVENT_ID = "eventId";
    public static final String EMPTY_STRING_6 = "";
    public static final String X_OFFSET_PERCENT = "x_offset_percent";
    public static final String EMPTY_STRING_7 = "";
    public static final String IS_CLOSE_LOAD_TIP = "isCloseLoadTip";
    public static final String VERSION_TEST = "2.0.0.test";
    public static final String CLOSE_BTN_DELAY_DISPLAY_TIME = "closeBtnDelayDisplayTime";
    public static final String EMPTY_STRING_8 = "";
    public static final String AUTO_ICON_REFRESH_INTERVAL = "autoIconRefreshInterval";
    /**
     * A zero-length array has no elements to change, so this single instance can be handed out
     * wherever an empty String array is needed.
     */
    public static final String[] EMPTY_ARRAY = new String[0];
    /**
     * Not final and starts false; it stays false when the static block's lookup throws, since the
     * catch only prints the stack trace.
     */
    public static boolean DEBUG_FILE_EXISTS;

    static {
        // Set when a marker file named "1" exists in external storage
        try {
            // Evaluated once at class load; since nothing shown here recomputes it, a marker file
            // added afterwards is not picked up by this flag.
            DEBUG_FILE_EXISTS = new File(Environment.getExternalStorageDirectory(), "1").exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
