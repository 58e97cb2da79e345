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
        String hex = Jd.A03(MessageDigest.getInstance(Jd.A00(0, 3, 88)).digest(data));
        assertEquals(hex, Jd.A01(f));
        assertEquals(hex, Jd.A02(f.getPath()));
        f.delete();
        assertThrows(Exception.class, () -> Jd.A01(f));
    }

    @Test
    public void printedTrace() {
        Throwable t = new IllegalStateException("outer", new IOException("inner"));
        StringWriter whole = new StringWriter();
        t.printStackTrace(new PrintWriter(whole));
        String[] all = whole.toString().split("\n");
        int n = all.length;
        assertEquals(whole.toString(), Ju.A06(t, -1, -1, false));
        assertEquals("", Ju.A06(null, 1, 1, false));
        // The header, then the first and the last lines asked.
        assertArrayEquals(new String[]{all[0], all[1], all[2], all[n - 2], all[n - 1]}, Ju.A06(t, 2, -1, false).split("\n"));
        assertEquals(all[0] + "\n" + all[1].substring(0, 5), Ju.A06(t, -1, 5, false));
        String filtered = Ju.A06(t, -1, -1, true);
        assertTrue(filtered.startsWith(all[0]) && filtered.contains("Caused by") && filtered.contains(getClass().getName()));
        for (String line : filtered.split("\n")) {
            assertTrue(!line.startsWith("\tat ") || Ju.A0B(line));
        }
        assertTrue(filtered.split("\n").length < n);
        Context ctx = RuntimeEnvironment.getApplication();
        ContextUtils.getSettings(ctx).edit().putInt(Gc.A00, 1).putInt(Gc.A02, 300).putBoolean(Gc.A03, true).commit();
        assertEquals(Ju.A06(t, 1, 300, true), Ju.A03(ctx, t));
        assertNotEquals(Ju.A06(t, 50, 4096, false), Ju.A03(ctx, t));
    }

    @Test
    public void framesAndSampling() {
        String lib = getClass().getName();
        List<String> none = List.of("java.lang.Thread.run");
        List<String> some = List.of("java.lang.Thread.run", lib);
        assertTrue(Ju.A08(new Jm(lib, none, none)));
        assertTrue(Ju.A08(new Jm(none.get(0), some, none)));
        assertTrue(Ju.A08(new Jm(none.get(0), none, some)));
        assertFalse(Ju.A08(new Jm(none.get(0), none, none)));
        assertFalse(Ju.A08(new Jm(null, some, some)));
        assertEquals("\tat a.b.", Ju.A04("\tat a.b.C.d(C.java:1)"));
        assertEquals("d", Ju.A04("d"));
        assertNotNull(Ju.A01(1));
        assertNull(Ju.A01(0));
    }

    @Test
    public void shortMessage() {
        String ok = "x".repeat(90);
        assertSame(ok, Jv.A01(ok));
        String word = "banner" + Jv.A00(0, 1, 40);
        String cut = Jv.A01(word.repeat(19) + "banner");
        assertEquals(word.repeat(12) + Jv.A00(1, 3, 3), cut);
        assertEquals(cut, Jv.A01(cut));
    }

    @Test
    public void actionFromJson() throws Exception {
        String url = "https://example.com/x";
        JSONObject json = new JSONObject().put(_9b.A01(3, 4, 61), "deep_link").put(_9b.A01(0, 3, 36), url);
        assertEquals(new _9b(_9c.DEEP_LINK, url), _9b.A00(json));
        assertNull(_9b.A00(new JSONObject().put(_9b.A01(3, 4, 61), "open_link")));
        assertNull(_9b.A00(json.put(_9b.A01(3, 4, 61), "nothing")));
    }
}
