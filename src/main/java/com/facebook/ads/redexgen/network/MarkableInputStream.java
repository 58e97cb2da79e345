/*
 * Reads go through replay first. After reset, the kept bytes are served again before the wrapped
 * stream is read. While a mark is set, every byte returned, replayed or fresh, is copied into
 * kept.
 */
package com.facebook.ads.redexgen.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that keeps every byte read after mark, so reset rewinds to the mark. Reading more
 * than the mark's limit before reset marks it exceeded; the bytes are still kept.
 */
public final class MarkableInputStream extends InputStream {
    private final InputStream in;
    // Bytes read since the mark, or null when no mark is set.
    private ByteArrayOutputStream kept;
    /**
     * Bytes captured at the last reset that are still to be served; replayPos is the next one.
     */
    private byte[] replay = new byte[0];
    private int replayPos;
    private int limit;
    private boolean markExceeded;

    public MarkableInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public void mark(int readLimit) {
        this.limit = readLimit;
        this.markExceeded = false;
        this.kept = new ByteArrayOutputStream();
    }

    @Override
    public void reset() {
        // mark must have been called since the last reset, or kept is null here.
        this.replay = this.kept.toByteArray();
        this.replayPos = 0;
        // After reset nothing is kept until mark is called again.
        this.kept = null;
    }

    public boolean isMarkExceeded() {
        return this.markExceeded;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masking with 255 gives 0 to 255, so a byte of all ones is not mistaken for the -1
        // end-of-stream result.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 255;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count;
        if (this.replayPos < this.replay.length) {
            // A read never mixes replayed and fresh bytes: with 3 replay bytes left and a length
            // of 10, it returns 3.
            count = Math.min(length, this.replay.length - this.replayPos);
            System.arraycopy(this.replay, this.replayPos, buffer, offset, count);
            this.replayPos += count;
        } else {
            count = this.in.read(buffer, offset, length);
        }
        if (count > 0 && this.kept != null) {
            this.kept.write(buffer, offset, count);
            // For example, with a limit of 4, keeping a fifth byte sets the flag, and it stays set
            // until the next mark.
            this.markExceeded |= this.kept.size() > this.limit;
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }
}
