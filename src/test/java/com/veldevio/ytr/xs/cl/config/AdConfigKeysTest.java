/*
 * Checks that AdConfigKeys.DEBUG_FILE_EXISTS is true when external storage holds a file named "1".
 * The flag is first read only after the file is created, so AdConfigKeys must compute it on class
 * load.
 */
package com.veldevio.ytr.xs.cl.config;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdConfigKeysTest {

    @Test
    public void debugFileExistsWhenExternalStorageHoldsFileNamedOneAtLoad() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        assertTrue(new File(storage, "1").createNewFile());
        assertTrue(AdConfigKeys.DEBUG_FILE_EXISTS);
    }
}
