/*
 * A checked exception that wraps a cause, a message, or a message joined to details by one space;
 * for example, ("timeout", "5s") gives "timeout 5s".
 */
package com.facebook.ads.redexgen.network;

/**
 * Carries a failure, or a message and its details, to AdErrorLogger.
 */
public final class WrappedException extends Exception {
    public static final long serialVersionUID = 1L;

    public WrappedException(Throwable cause) {
        super(cause);
    }

    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(String message, String details) {
        super(message + ' ' + details);
    }
}
