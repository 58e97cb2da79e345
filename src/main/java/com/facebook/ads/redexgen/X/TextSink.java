/*
 * The base of the sink stages. append is required, while flush does nothing by default, so stages
 * that hold nothing back need not override it.
 */
package com.facebook.ads.redexgen.X;

/**
 * A stage of the chain that error-report text is written through: it takes text and keeps it or
 * passes on what it allows.
 */
public abstract class TextSink {
    public abstract void append(String text);

    // Passes on anything still held back.
    public void flush() {
    }
}
