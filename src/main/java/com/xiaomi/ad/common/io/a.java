/*
 * Static file helpers: a path existence check, writing a String or byte array to a File, and
 * reading a whole File back as a String. Every method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect and, when isSupported is set, returns proxy.result and skips its own body.
 * The String writer delegates to the byte writer, and both the reader and the byte writer hand
 * their stream to b.a in a finally block.
 */
package com.xiaomi.ad.common.io;

import android.text.TextUtils;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class a {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = a.class.getSimpleName();

    private a() {
    }

    public static boolean a(String path) {
        // A loaded hot-fix patch may supply the result instead
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 81, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // A null or empty path gives false without touching the file system; for example ""
        // returns false, while the path of an existing file returns true.
        return TextUtils.isEmpty(path) ? false : new File(path).exists();
    }

    public static boolean a(String content, File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content, file}, null, changeQuickRedirect, true, 82, new Class[]{String.class, File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // A null string yields false and leaves the file untouched.
        if (content == null) {
            return false;
        }
        // getBytes uses the platform default charset, the same one new String(bytes) uses when
        // a(File) reads the content back.
        return a(content.getBytes(), file);
    }

    public static String a(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 83, new Class[]{File.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (file == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        // Stays null if opening or reading throws, so callers get null both for a null file and
        // for an IOException.
        String content = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            content = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            b.a(fileInputStream);
        }
        return content;
    }

    public static boolean a(byte[] bytes, File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes, file}, null, changeQuickRedirect, true, 84, new Class[]{byte[].class, File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (bytes == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream truncates an existing file, so its old contents are replaced rather
            // than appended to.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
        } catch (Exception e) {
            MLog.e(TAG, "saveBytesToFile exception", e);
            // Drop a partially written file
            if (file.exists()) {
                file.delete();
            }
            return false;
        } finally {
            b.a(fileOutputStream);
        }
        // Reached only after both write and flush succeeded.
        return true;
    }
}
