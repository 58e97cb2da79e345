/*
 * Tests the media cache pieces under Robolectric's native graphics mode, so Bitmap compress and
 * decode actually run: BitmapFileCodec rewriting and sampling image files, naming by
 * CacheFileNamer and CacheHashUtil, and the SizeLimitedEvictor limit. One shared ErrorReporter
 * collects read and write failures into two lists, so each test can count which side reported.
 */
package com.facebook.ads.redexgen.network;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaCacheTest {
    final List<Throwable> reads = new ArrayList<>();
    final List<Throwable> writes = new ArrayList<>();
    final ErrorReporter reporter = new ErrorReporter() {
        @Override
        public void onReadError(Throwable t) {
            reads.add(t);
        }

        @Override
        public void onWriteError(Throwable t) {
            writes.add(t);
        }
    };

    @Test
    public void encodeRewritesAsPngAndDecodeSamples() throws Exception {
        File f = File.createTempFile("img", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 400 by 200 bitmap is written as JPEG into the temp file, so the encode step has
            // something to rewrite.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // After encode, bytes 1 to 3 of the file read PNG, the start of the PNG signature, so the
        // file was rewritten in place.
        new BitmapFileCodec(0, 0, false, true, true).encode(f, reporter);
        assertEquals("PNG", new String(Files.readAllBytes(f.toPath()), 1, 3));
        for (boolean stream : new boolean[]{false, true}) {
            // Asks for 100 by 50 from a 400 by 200 source, once without and once with stream mode;
            // both are expected to give a width of 100, a quarter of the source width.
            CodecResult<Bitmap> r = new BitmapFileCodec(100, 50, stream, true, true).decode(f, reporter);
            assertTrue(r.success);
            assertEquals(100, r.value.getWidth());
        }
        assertTrue(reads.isEmpty() && writes.isEmpty());
    }

    @Test
    public void undecodableFile() throws Exception {
        File f = File.createTempFile("bad", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // With both trailing flags false, the codec neither decodes nor rewrites: decode reports
        // success with a null value, and encode leaves the file and the reporter untouched.
        BitmapFileCodec off = new BitmapFileCodec(0, 0, false, false, false);
        CodecResult<Bitmap> r = off.decode(f, reporter);
        assertTrue(r.success && r.value == null);
        off.encode(f, reporter);
        assertTrue(f.exists() && reads.isEmpty() && writes.isEmpty());
        BitmapFileCodec codec = new BitmapFileCodec(0, 0, false, true, true);
        // With the flags on, three junk bytes fail to decode, are reported once as a read error,
        // and the file is kept.
        assertFalse(codec.decode(f, reporter).success);
        assertEquals(1, reads.size());
        assertTrue(f.exists());
        try {
            // Encode throws CacheException, reports that same exception as the only write error,
            // and deletes the file.
            codec.encode(f, reporter);
            fail();
        } catch (CacheException e) {
            assertEquals(List.of(e), writes);
        }
        assertFalse(f.exists());
    }

    @Test
    public void fileNamesAndMimeType() {
        CacheFileNamer namer = new CacheFileNamer();
        String key = "http://h/a/b.png";
        // A key with a known extension gives the hash, a separator from
        // CacheFileNamer.decodeString, and then the extension; the five-letter extension abcde
        // gets the bare hash.
        assertEquals(CacheHashUtil.hashString(key) + CacheFileNamer.decodeString(0, 1, 68) + "png", namer.getFileName(key));
        assertEquals(CacheHashUtil.hashString("http://h/b.abcde"), namer.getFileName("http://h/b.abcde"));
        assertEquals("image/png", CacheHashUtil.getMimeType(key));
    }

    @Test
    public void sizeLimitedEvictor() {
        SizeLimitedEvictor e = new SizeLimitedEvictor(100);
        // Only the middle argument decides here: 100 with 5 passes, while 101 with 0 fails.
        assertTrue(e.isWithinMaxSize(null, 100, 5));
        assertFalse(e.isWithinMaxSize(null, 101, 0));
        // A limit of 0 is rejected when the evictor is built.
        assertThrows(IllegalArgumentException.class, () -> new SizeLimitedEvictor(0));
    }
}
