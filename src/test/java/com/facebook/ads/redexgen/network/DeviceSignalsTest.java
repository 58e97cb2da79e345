/*
 * Robolectric tests for device signal sources: file info digests, stream volume digests, the
 * window and keyguard state collected for an ad context, and the JSON attributes that write a
 * value or a placeholder. Each test builds the source from a DataSourceConfig or an
 * AdActivityContext, and sets platform state through Robolectric shadows or real files. It then
 * checks the digest map, its JSON and its change detection.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceSignalsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void fileInfoDigest() throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "a.txt");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[1]);
        // The params are the decoded prefix joined to "/a.txt" and a path that does not exist; the
        // digest keys the first by its canonical path.
        DigestSource ds = new FileInfoDataSource(ctx, new DataSourceConfig("k")).createParamDigestSource(List.of(
                new DigestParam(FileInfoDataSource.decodeString(26, 8, 30) + "/a.txt"), new DigestParam("/no/file")));
        MapDigest<String, FileInfo> d = (MapDigest) ds.createDigest();
        assertEquals(DigestType.FILE_INFO, d.type);
        String p = f.getCanonicalPath();
        // The 1-byte file reports length 1, and the missing file gets flags 0.
        assertEquals(1, d.getMap().get(p).length);
        assertEquals(0, d.getMap().get("/no/file").flags);
        JSONObject j = d.toJson("k", new JSONObject()).getJSONObject("k");
        assertEquals(2, j.length());
        // Both paths appear in the JSON, and each file entry holds three fields.
        assertEquals(3, j.getJSONObject(p).length());
        assertTrue(d.isSameAs(ds.createDigest()));
        // Growing the file to 3 bytes must make a new digest differ, so isSameAs compares the file
        // details, not just the paths.
        Files.write(f.toPath(), new byte[3]);
        assertFalse(d.isSameAs(ds.createDigest()));
    }

    @Test
    public void streamVolumes() throws Exception {
        AudioManager am = ctx.getSystemService(AudioManager.class);
        // Volumes are set through the shadowed AudioManager; flags 0 asks for no extra behaviour.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        am.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        StreamVolumeDataSource s = new StreamVolumeDataSource(ctx, new DataSourceConfig("v"));
        // All four fixed sources read the same usual streams, so each must see music at 7 and
        // alarm at 2.
        for (DigestSource ds : new DigestSource[] {s.createInitialDigestSource(), s.createIntervalDigestSource(),
                s.createEventDigestSource(), s.createFinalDigestSource()}) {
            MapDigest<Integer, StreamVolumeInfo> d = (MapDigest) ds.createDigest();
            assertEquals(DigestType.STREAM_VOLUME, d.type);
            assertEquals(7, d.getMap().get(AudioManager.STREAM_MUSIC).volume);
            assertEquals(2, d.getMap().get(AudioManager.STREAM_ALARM).volume);
        }
        // A list source with param "3" reads only stream 3, and gets the 7 set for STREAM_MUSIC
        // above.
        MapDigest<Integer, StreamVolumeInfo> l = (MapDigest) s.createListDigestSource(List.of(new DigestParam("3"))).createDigest();
        assertEquals(Set.of(3), l.getMap().keySet());
        assertEquals(7, l.getMap().get(3).volume);
    }

    @Test
    public void windowInfo() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The two window flags are added together so that collectWindowInfo sees both.
        int flags = 0x400000 | 0x80000;
        a.getWindow().addFlags(flags);
        AdActivityContext c = new AdActivityContext(a);
        shadowOf(a.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        // With both flags and restricted input, four entries are collected: all keyguard flags
        // match, the restricted-only case does not, and isNotRestrictedOnly is true.
        Map<String, String> m = WindowInfoCollector.collectWindowInfo(c);
        assertEquals(4, m.size());
        assertTrue(KeyguardUtil.matchesAllKeyguardFlags(m));
        assertFalse(KeyguardUtil.matchesRestrictedModeOnly(m));
        assertTrue(WindowInfoCollector.isNotRestrictedOnly(c));
        // Clearing the flags while input stays restricted leaves only the restricted state, so
        // isNotRestrictedOnly is false until restricted input is turned off.
        a.getWindow().clearFlags(flags);
        m = WindowInfoCollector.collectWindowInfo(c);
        assertFalse(KeyguardUtil.matchesAllKeyguardFlags(m));
        assertTrue(KeyguardUtil.matchesRestrictedModeOnly(m));
        assertFalse(WindowInfoCollector.isNotRestrictedOnly(c));
        shadowOf(a.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
        assertTrue(WindowInfoCollector.isNotRestrictedOnly(c));
        // A null context counts as not restricted-only, and an empty map matches no keyguard
        // flags.
        assertTrue(WindowInfoCollector.isNotRestrictedOnly(null));
        assertFalse(KeyguardUtil.matchesAllKeyguardFlags(new HashMap<>()));
    }

    @Test
    public void attributes() throws Exception {
        UUID u = UUID.randomUUID();
        // Each attribute type turns a value or null into a JsonAttribute; putInto writes under the
        // decoded prefix plus the letter u, m, e or b.
        JsonAttribute[] values = {new UuidAttribute("u").toAttribute(u),
                new ModelAttribute("m").toAttribute(new ModelIdentifier("M1")),
                new ExtraAttribute("e").toAttribute(new ExtraPayload("E1")), new BooleanAttribute("b").toAttribute(true)};
        JsonAttribute[] nulls = {new UuidAttribute("u").toAttribute(null), new ModelAttribute("m").toAttribute(null),
                new ExtraAttribute("e").toAttribute(null), new BooleanAttribute("b").toAttribute(null)};
        String[] expected = {u.toString(), "M1", "E1", "true"};
        String[] placeholders = {UuidAttribute.decodeString(0, 4, 115), ModelAttribute.decodeString(0, 4, 36),
                ExtraAttribute.decodeString(0, 4, 49), BooleanAttribute.decodeString(0, 4, 63)};
        String p = JsonAttribute.decodeString(0, 7, 9);
        for (int i = 0; i < 4; i++) {
            JSONObject j = new JSONObject();
            values[i].putInto(j);
            String key = p + "umeb".charAt(i);
            assertEquals(expected[i], j.get(key));
            // Writing the null version into the same object replaces the value with that type's
            // decoded placeholder.
            nulls[i].putInto(j);
            assertEquals(placeholders[i], j.get(key));
        }
    }
}
