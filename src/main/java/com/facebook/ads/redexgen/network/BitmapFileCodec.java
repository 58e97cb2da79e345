/*
 * Acts as the Bitmap codec for cached files. decode reads a cached file into a Bitmap at the
 * configured width and height through BitmapDecoder. encode decodes a freshly written file the
 * same way and rewrites it as PNG through a temporary file. shouldRead and shouldWrite turn each
 * direction off on its own. Failures go to the ErrorReporter. decode turns them into a failed
 * CodecResult and deletes the file when an exception was thrown, while encode surfaces them as
 * CacheException.
 */
package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class BitmapFileCodec implements FileCodec<Bitmap> {
    public static byte[] encodedStrings;
    public final int height;
    public final boolean shouldRead;
    public final boolean shouldWrite;
    public final String tag = BitmapFileCodec.class.getSimpleName();
    public final boolean useStreamDecode;
    public final int width;

    static {
        initStrings();
    }

    /**
     * A width or height of zero or less makes BitmapDecoder.decodeFile skip sampling and decode at
     * full size.
     */
    public BitmapFileCodec(int width, int height, boolean useStreamDecode, boolean shouldWrite, boolean shouldRead) {
        this.width = width;
        this.height = height;
        this.useStreamDecode = useStreamDecode;
        this.shouldWrite = shouldWrite;
        this.shouldRead = shouldRead;
    }

    /**
     * Builds a failed result with no bitmap. The error may be null, as it is when a decode returns
     * null without throwing.
     */
    public static CodecResult<Bitmap> errorResult(Throwable error) {
        return new CodecResult<>(false, null, error);
    }

    /**
     * XORs each byte with the key and then with 68.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 68);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{4, 47, 50, 43, 39, 54, 102, 47, 53, 102, 40, 51, 42, 42, 89, 100, Byte.MAX_VALUE, 121, 108, 104, 117, 115, 114, 60, 120, 105, 110, 117, 114, 123, 60, 122, 117, 112, 121, 60, Byte.MAX_VALUE, 115, 113, 108, 110, 121, 111, 111, 117, 115, 114, 5, 95, 70, 91};
    }

    // Re-encodes the bitmap as PNG through a temporary file and copies it over the original file.
    private void writeBitmap(File file, @Nullable Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream tempOutputStream = null;
        FileInputStream tempInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Encoded images of 3 MiB or more are not written back.
            if (byteArrayOutputStream.size() >= 3145728) {
                return;
            }
            // The temporary path is the canonical path of the target with a decoded suffix
            // appended.
            String canonicalPath = file.getCanonicalPath();
            StringBuilder sb = new StringBuilder();
            sb.append(canonicalPath);
            sb.append(decodeString(47, 4, 111));
            String tempPath = sb.toString();
            new File(tempPath).createNewFile();
            tempOutputStream = new FileOutputStream(tempPath);
            byteArrayOutputStream.writeTo(tempOutputStream);
            tempOutputStream.flush();
            tempInputStream = new FileInputStream(tempPath);
            // Opening this stream truncates the target file, so its old contents are gone from
            // here until the copy loop finishes.
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = tempInputStream.read(buffer);
                // The loop ends on any read that is not positive, including -1 at end of stream.
                // The temporary file is deleted only on this normal exit.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    new File(tempPath).delete();
                    return;
                }
            }
        } finally {
            // All four streams are closed whichever return or exception ends the method.
            BitmapDecoder.closeQuietly(byteArrayOutputStream);
            BitmapDecoder.closeQuietly(tempOutputStream);
            BitmapDecoder.closeQuietly(tempInputStream);
            BitmapDecoder.closeQuietly(fileOutputStream);
        }
    }

    @Override
    @SuppressLint({"CatchGeneralException"})
    public final CodecResult<Bitmap> decode(File file, ErrorReporter errorReporter) {
        // When reading is turned off, the result is a success that carries a null bitmap.
        if (!this.shouldRead) {
            return new CodecResult<>(true, null);
        }
        try {
            String canonicalPath = file.getCanonicalPath();
            // Uses the same size and stream-decode settings as encode, so reads match what encode
            // stored.
            Bitmap decodedBitmap = BitmapDecoder.decodeFile(canonicalPath, this.width, this.height, this.useStreamDecode);
            if (decodedBitmap != null) {
                return new CodecResult<>(true, decodedBitmap);
            }
            // A null decode is reported, but the file is kept. Only a thrown Throwable deletes it.
            errorReporter.onReadError(new CacheException(decodeString(0, 14, 2)));
            return errorResult(null);
        } catch (Throwable error) {
            // Catches every Throwable, including Errors such as OutOfMemoryError, deletes the
            // cached file, and returns a failure.
            file.delete();
            errorReporter.onReadError(error);
            return errorResult(error);
        }
    }

    @Override
    @SuppressLint({"CatchGeneralException"})
    public final void encode(File file, ErrorReporter errorReporter) throws CacheException {
        if (!this.shouldWrite) {
            return;
        }
        try {
            // The written file is decoded at the configured size, so writeBitmap stores the
            // downsampled bitmap in place of the original bytes.
            Bitmap decodedBitmap = BitmapDecoder.decodeFile(file.getCanonicalPath(), this.width, this.height, this.useStreamDecode);
            if (decodedBitmap == null) {
                // An undecodable file is deleted before the exception is thrown. The catch below
                // reports it once and rethrows it unchanged.
                file.delete();
                throw new CacheException(decodeString(0, 14, 2));
            }
            writeBitmap(file, decodedBitmap);
        } catch (CacheException e) {
            errorReporter.onWriteError(e);
            throw e;
        } catch (Throwable error) {
            errorReporter.onWriteError(error);
            throw new CacheException(decodeString(14, 33, 88), error);
        }
    }
}
