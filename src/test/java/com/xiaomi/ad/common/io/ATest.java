/*
 * Tests a's file helpers against a temporary folder: a(String) tells whether a path exists,
 * a(String, File) and a(byte[], File) write, and a(File) reads text back. Failures and null input
 * give false or null, not exceptions. The last test installs a ChangeQuickRedirect, whose takes
 * decides which method numbers call answers in place of the normal code.
 */
package com.xiaomi.ad.common.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ATest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesStringOrBytesReadsTextAndTellsExistence() {
        File file = new File(tmp.getRoot(), "note.txt");
        assertFalse(a.a(file.getPath()));
        assertTrue(a.a("hello", file));
        assertTrue(a.a(file.getPath()));
        assertEquals("hello", a.a(file));
        // Writing again replaces the content rather than appending, so "hi" comes back, not
        // "hellohi".
        assertTrue(a.a("hi".getBytes(), file));
        assertEquals("hi", a.a(file));
        assertFalse(a.a(""));
    }

    @Test
    public void nullInputGivesFalseOrNull() {
        File file = new File(tmp.getRoot(), "note.txt");
        assertFalse(a.a((String) null));
        assertFalse(a.a((String) null, file));
        assertFalse(a.a((byte[]) null, file));
        assertNull(a.a((File) null));
        assertFalse(file.exists());
        assertNull(a.a(file));
    }

    @Test
    public void failedWriteReturnsFalseAndLeavesNoFile() {
        // The parent folder does not exist, so the write fails without creating anything.
        File file = new File(tmp.getRoot(), "missing/note.txt");
        assertFalse(a.a("hello", file));
        assertFalse(file.exists());
    }

    @Test
    public void loadedPatchAnswersOnlyTheMethodsItTakes() {
        a.changeQuickRedirect = new ChangeQuickRedirect() {
            @Override
            public boolean takes(int methodNumber) {
                return methodNumber == 83;
            }

            @Override
            public Object call(int methodNumber, Object[] args) {
                return "patched " + ((File) args[0]).getName();
            }
        };
        try {
            assertEquals("patched x", a.a(new File("x")));
            // a(File) is answered by the hook, while a(String) still runs its own code and reports
            // false.
            assertFalse(a.a(""));
        } finally {
            // The hook is static, so it is removed even when an assertion fails, keeping it out of
            // other tests.
            a.changeQuickRedirect = null;
        }
    }
}
