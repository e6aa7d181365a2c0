package com.xiaomi.ad.common.io;

import java.io.Closeable;
import java.io.IOException;

public final class b {

    private b() {
    }

    // Closes quietly; null is allowed when opening failed
    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // The failure is only printed, not rethrown, so callers cannot tell that it happened.
            e.printStackTrace();
        }
    }
}
