/*
 * Robolectric tests for the error-report helpers: FileHasher's file hashes, StackTraces' trimming,
 * filtering and frame checks, MessageShortener, and JsonLinkAction parsing. Most expected values
 * are rebuilt with the JDK, for example printStackTrace output or MessageDigest, and then compared
 * with the helper's result.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.*;

import android.content.Context;
import com.facebook.ads.redexgen.network.ContextUtils;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
    @Test
    public void fileHash() throws Exception {
        File f = File.createTempFile("hash", ".bin");
        byte[] data = "some bytes".getBytes();
        Files.write(f.toPath(), data);
        // The expected hex comes from MessageDigest, using the decoded algorithm name, converted
        // by toHexByNibbles; hashFile and hashPath must both match it.
        String hex = FileHasher.toHexByNibbles(MessageDigest.getInstance(FileHasher.decode(0, 3, 88)).digest(data));
        assertEquals(hex, FileHasher.hashFile(f));
        assertEquals(hex, FileHasher.hashPath(f.getPath()));
        f.delete();
        // Once the file is deleted, hashing throws instead of returning a value.
        assertThrows(Exception.class, () -> FileHasher.hashFile(f));
    }

    @Test
    public void printedTrace() {
        Throwable t = new IllegalStateException("outer", new IOException("inner"));
        StringWriter whole = new StringWriter();
        t.printStackTrace(new PrintWriter(whole));
        String[] all = whole.toString().split("\n");
        int n = all.length;
        // -1 for both limits means no trimming, so the output equals printStackTrace exactly; a
        // null throwable gives an empty string.
        assertEquals(whole.toString(), StackTraces.format(t, -1, -1, false));
        assertEquals("", StackTraces.format(null, 1, 1, false));
        // The header, then the first and the last lines asked.
        assertArrayEquals(new String[]{all[0], all[1], all[2], all[n - 2], all[n - 1]}, StackTraces.format(t, 2, -1, false).split("\n"));
        // With the line limit off and 5 as the second limit, the result is the header plus the
        // first five characters of the next line.
        assertEquals(all[0] + "\n" + all[1].substring(0, 5), StackTraces.format(t, -1, 5, false));
        // Filtering keeps the header and the Caused by line and drops every "\tat " frame that
        // isOwnClass rejects, so the result is shorter but still holds this test's frames.
        String filtered = StackTraces.format(t, -1, -1, true);
        assertTrue(filtered.startsWith(all[0]) && filtered.contains("Caused by") && filtered.contains(getClass().getName()));
        for (String line : filtered.split("\n")) {
            assertTrue(!line.startsWith("\tat ") || StackTraces.isOwnClass(line));
        }
        assertTrue(filtered.split("\n").length < n);
        Context ctx = RuntimeEnvironment.getApplication();
        // formatForReport must take max lines, group length and the filter flag from settings:
        // with 1, 300 and true it equals format(t, 1, 300, true), and it differs from format(t,
        // 50, 4096, false).
        ContextUtils.getSettings(ctx).edit().putInt(ReportSettings.KEY_STACKTRACE_MAX_LINES, 1).putInt(ReportSettings.KEY_STACKTRACE_GROUP_LENGTH, 300).putBoolean(ReportSettings.KEY_STACKTRACE_FILTER, true).commit();
        assertEquals(StackTraces.format(t, 1, 300, true), StackTraces.formatForReport(ctx, t));
        assertNotEquals(StackTraces.format(t, 50, 4096, false), StackTraces.formatForReport(ctx, t));
    }

    @Test
    public void framesAndSampling() {
        String lib = getClass().getName();
        List<String> none = List.of("java.lang.Thread.run");
        List<String> some = List.of("java.lang.Thread.run", lib);
        // The result is true when the first argument or either list holds an own class name, such
        // as this test's class; a null first argument gives false even when both lists match.
        assertTrue(StackTraces.containsOwnFrame(new StackTraceFrames(lib, none, none)));
        assertTrue(StackTraces.containsOwnFrame(new StackTraceFrames(none.get(0), some, none)));
        assertTrue(StackTraces.containsOwnFrame(new StackTraceFrames(none.get(0), none, some)));
        assertFalse(StackTraces.containsOwnFrame(new StackTraceFrames(none.get(0), none, none)));
        assertFalse(StackTraces.containsOwnFrame(new StackTraceFrames(null, some, some)));
        // By these examples, "\tat a.b.C.d(C.java:1)" gives "\tat a.b.", and "d", which has no
        // dot, comes back whole.
        assertEquals("\tat a.b.", StackTraces.extractMethodName("\tat a.b.C.d(C.java:1)"));
        assertEquals("d", StackTraces.extractMethodName("d"));
        // A count of 1 gives a sample and 0 gives null.
        assertNotNull(StackTraces.sampleStackTrace(1));
        assertNull(StackTraces.sampleStackTrace(0));
    }

    @Test
    public void shortMessage() {
        // A 90-character message is returned as the same instance, unchanged.
        String ok = "x".repeat(90);
        assertSame(ok, MessageShortener.shorten(ok));
        String word = "banner" + MessageShortener.decode(0, 1, 40);
        // 19 repeats of "banner" plus the decoded separator, followed by a trailing "banner",
        // become the first 12 repeats plus the decoded suffix; shortening that result again
        // changes nothing.
        String cut = MessageShortener.shorten(word.repeat(19) + "banner");
        assertEquals(word.repeat(12) + MessageShortener.decode(1, 3, 3), cut);
        assertEquals(cut, MessageShortener.shorten(cut));
    }

    @Test
    public void actionFromJson() throws Exception {
        String url = "https://example.com/x";
        // The decoded type key set to "deep_link", plus the decoded URL key, builds a DEEP_LINK
        // action; a type with no URL, or an unknown type, gives null.
        JSONObject json = new JSONObject().put(JsonLinkAction.decode(3, 4, 61), "deep_link").put(JsonLinkAction.decode(0, 3, 36), url);
        assertEquals(new JsonLinkAction(LinkActionType.DEEP_LINK, url), JsonLinkAction.fromJson(json));
        assertNull(JsonLinkAction.fromJson(new JSONObject().put(JsonLinkAction.decode(3, 4, 61), "open_link")));
        assertNull(JsonLinkAction.fromJson(json.put(JsonLinkAction.decode(3, 4, 61), "nothing")));
    }
}
