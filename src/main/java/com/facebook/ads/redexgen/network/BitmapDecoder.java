/*
 * Decodes image files and streams into Bitmaps, downsampling toward a requested size when one is
 * given. decodeFile opens the file and, when both requested dimensions are positive, hands off to
 * either decodeStreamSampled or decodeFileSampled; otherwise it decodes at full size. Both sampled
 * paths decode twice: a bounds-only pass fills in the image size, calculateInSampleSize turns that
 * into a power-of-two factor, and a second pass decodes the pixels. A static byte table filled at
 * class load backs decodeString, which getPrefixedPath uses to build a prefix for a file path.
 */
package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class BitmapDecoder {
    public static byte[] encodedStrings;

    static {
        initStrings();
    }

    /**
     * Reads outWidth and outHeight, so a bounds-only decode must have run first. It doubles the
     * factor while half of each dimension, divided by the factor, still meets the request.
     * Example: a 4000x3000 image with a 1000x750 request has halves 2000x1500, which gives 2, then
     * 4, and stops at 500 < 1000, so the result is 4 and the decode is 1000x750. An image no
     * larger than the request in both dimensions gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int inSampleSize = 1;
        if (outHeight > reqHeight || outWidth > reqWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeStreamSampled(InputStream inputStream, int reqWidth, int reqHeight) throws IOException {
        Bitmap bitmap;
        // Below KitKat there is no sampling, and the stream is decoded once at full size.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return BitmapFactory.decodeStream(inputStream);
        }
        MarkableInputStream markableInputStream = new MarkableInputStream(inputStream);
        // The mark lets the stream rewind to the start after the bounds pass has consumed the
        // header. 8192 bytes is the read-ahead limit for that rewind.
        markableInputStream.mark(8192);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills in the size fields of options and
        // returns no pixels.
        BitmapFactory.decodeStream(markableInputStream, null, options);
        markableInputStream.reset();
        // If the bounds pass read past the marked limit, the sampled options are not used, and the
        // stream is decoded without options.
        if (markableInputStream.isMarkExceeded()) {
            bitmap = BitmapFactory.decodeStream(markableInputStream);
        } else {
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // The flag must be cleared before the second pass, or that pass would again return
            // only bounds.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(markableInputStream, null, options);
        }
        return bitmap;
    }

    @SuppressLint({"CatchGeneralException"})
    public static Bitmap decodeFileSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressLint({"CatchGeneralException"})
    @Nullable
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight, boolean useStreamDecode) throws IOException {
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(path));
            if (reqWidth > 0 && reqHeight > 0) {
                if (useStreamDecode) {
                    bitmap = decodeStreamSampled(fileInputStream, reqWidth, reqHeight);
                } else {
                    bitmap = decodeFileSampled(path, reqWidth, reqHeight);
                }
            } else {
                bitmap = BitmapFactory.decodeStream(fileInputStream);
            }
            return bitmap;
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    /**
     * Subtracts the key and 113 from each byte, then builds a String with the platform default
     * charset.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 113);
        }
        return new String(bytes);
    }

    @Nullable
    public static String getPrefixedPath(@Nullable File file) {
        if (file != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(0, 7, 108));
            sb.append(file.getPath());
            return sb.toString();
        }
        return null;
    }

    public static void initStrings() {
        encodedStrings = new byte[]{67, 70, 73, 66, 23, 12, 12};
    }

    /**
     * Accepts null. An IOException from close is dropped silently.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
