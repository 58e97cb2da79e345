/*
 * Formats throwables into report text and tests frame text against a marker. format prints a
 * throwable through a chain of TextSinks built from the given limits, and formatForReport takes
 * those limits from ReportSettings. currentStackTrace and sampleStackTrace capture the present
 * call stack. The pattern, the marker and the message text are decoded from a byte table that the
 * static initializer fills before any decode call can run. hasOwnFrames, isOwnClass and
 * methodNameOf only forward to containsOwnFrame, isOwnFrame and extractMethodName.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StackTraces {
    /**
     * Filled by initEncodedStrings, and read only through decode slices, so it must be set before
     * the first decode.
     */
    public static byte[] encodedStrings;
    public static final Pattern FRAME_PATTERN;

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{7, 49, 54, 54, 33, 42, 48, 100, 55, 48, 37, 39, 47, 100, 48, 54, 37, 39, 33, 113, 5, 42, 114, 56, 45, 5, 42, 114, 2, 56, 116, 35, 119, 4, 114, 112, 2, 24, 116, 3, 4, 119, 115, 125, 113, 115, 48, 120, 127, 125, 123, 124, 113, 113, 117, 48, 127, 122, 109};
    }

    // XOR-decodes a slice of the encoded string table
    public static String decode(int offset, int length, int key) {
        // copyOfRange copies offset up to offset+length-1. Bytes past the table's end come back as
        // zeros, and an offset beyond the table's length throws.
        byte[] strBytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < strBytes.length; i++) {
            strBytes[i] = (byte) (strBytes[i] ^ (key ^ 98));
        }
        // The XORed bytes become a String through the platform default charset.
        return new String(strBytes);
    }

    static {
        initEncodedStrings();
        // Compiled once and reused by every extractMethodName call.
        FRAME_PATTERN = Pattern.compile(decode(19, 24, 59));
    }

    public static boolean hasOwnFrames(StackTraceFrames stackTrace) {
        return containsOwnFrame(stackTrace);
    }

    /**
     * Runs a class name through the same substring test used for frame lines, so any text
     * containing the marker counts.
     */
    public static boolean isOwnClass(String clazz) {
        return isOwnFrame(clazz);
    }

    // True when the top entry or any entry of either list matches; a missing top entry yields false
    public static boolean containsOwnFrame(StackTraceFrames stackTrace) {
        boolean matchFound = false;
        String topFrame = stackTrace.getTopFrame();
        if (topFrame == null) {
            return matchFound;
        }
        // Checks the top entry first, then getFrames' list, then getCauseFrames' list, stopping at
        // the first match.
        if (!isOwnFrame(topFrame)) {
            Iterator frameIterator = stackTrace.getFrames().iterator();
            while (frameIterator.hasNext()) {
                if (isOwnFrame((String) frameIterator.next())) {
                    matchFound = true;
                    break;
                }
            }
            if (!matchFound) {
                Iterator causeFrameIterator = stackTrace.getCauseFrames().iterator();
                while (causeFrameIterator.hasNext()) {
                    if (isOwnFrame((String) causeFrameIterator.next())) {
                        matchFound = true;
                        break;
                    }
                }
            }
        } else {
            matchFound = true;
        }
        return matchFound;
    }

    public static boolean isOwnFrame(String frame) {
        // This is a substring test, not a prefix test, so the marker may appear anywhere in the
        // text. A null argument throws NullPointerException.
        return frame.contains(decode(43, 16, 124));
    }

    public static String extractMethodName(String qualifiedMethodName) {
        Matcher matcher = FRAME_PATTERN.matcher(qualifiedMethodName);
        // matches() must cover the whole string. Otherwise the input is returned unchanged.
        if (matcher.matches()) {
            // group(1) is the only capture read. It is null if that group took no part in the
            // match.
            return matcher.group(1);
        }
        return qualifiedMethodName;
    }

    /**
     * Limits of -1 and -1 with no filter leave out every optional stage, so the whole trace text
     * is returned.
     */
    public static String currentStackTrace() {
        // The exception is created only to capture the current call stack; it is never thrown.
        return format(new Exception(decode(0, 19, 38)), -1, -1, false);
    }

    public static String formatForReport(Context context, @Nullable Throwable throwable) {
        // The three settings are read on every call, so a changed setting applies to the next
        // report.
        int maxStacktraceLines = ReportSettings.getStacktraceMaxLines(context);
        return format(throwable, maxStacktraceLines, ReportSettings.getStacktraceGroupLength(context), ReportSettings.isStacktraceFilterEnabled(context));
    }

    public static String methodNameOf(String frame) {
        return extractMethodName(frame);
    }

    // Prints the throwable through the chain of collectors; negative limits disable the matching collector
    public static String format(@Nullable Throwable throwable, int stackTraceLineCount, int stringGroupLength, boolean filterStackTrace) {
        if (throwable == null) {
            // A zero-length slice decodes to an empty string, so a null throwable yields "".
            return decode(0, 0, 49);
        }
        try {
            // The plain collector sits at the bottom of the wrapper chain and is also handed to
            // HeadSplittingSink directly. The result is always read from it.
            CollectingSink plainStringCollector = new CollectingSink(null);
            TextSink stringCollector = plainStringCollector;
            // Wrapping order: LengthLimitingSink innermost, then HeadTailLinesSink, then
            // OwnFramesSink outermost. A negative limit or false flag leaves that wrapper out.
            if (stringGroupLength >= 0) {
                stringCollector = new LengthLimitingSink(stringCollector, stringGroupLength);
            }
            if (stackTraceLineCount >= 0) {
                // For example, the default of 50 builds this stage with 50 as both counts. A limit
                // of 0 still adds the stage; only a negative limit leaves it out.
                stringCollector = new HeadTailLinesSink(stringCollector, stackTraceLineCount, stackTraceLineCount);
            }
            if (filterStackTrace) {
                stringCollector = new OwnFramesSink(stringCollector);
            }
            // HeadSplittingSink receives the bare collector, the count 1 and the wrapped chain.
            // When no stage was added, both sink arguments are the same collector.
            TextSink out = new HeadSplittingSink(plainStringCollector, 1, stringCollector);
            // printStackTrace writes the trace and its cause chain line by line through the
            // PrintWriter into the sink chain.
            throwable.printStackTrace(new PrintWriter(new SinkWriter(out)));
            // Flushed before reading, so output still held in the writers reaches the collector.
            out.flush();
            return plainStringCollector.toString();
        } catch (Exception e) {
            // Any failure while printing yields "" instead of propagating.
            return decode(0, 0, 49);
        }
    }

    // Returns the current stack trace with a probability of 1 / sampleInterval, otherwise null
    public static String sampleStackTrace(int sampleInterval) {
        // Stays null unless the draw succeeds, so callers must expect null.
        String stackTrace = null;
        boolean samplingEnabled = sampleInterval > 0;
        if (samplingEnabled) {
            // nextFloat() is below 1.0, so an interval of 1 always samples and 4 samples about a
            // quarter of calls. Zero or negative never samples.
            if (new Random().nextFloat() < 1.0f / ((float) sampleInterval)) {
                stackTrace = currentStackTrace();
            }
        }
        return stackTrace;
    }
}
