package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that records any throwable from {@link #runSafely()} and hands it
 * to {@link ExceptionGuard} instead of letting it propagate.
 */
public abstract class SafeRunnable implements Runnable {
  @Override
  @SuppressLint("CatchGeneralException")
  public final void run() {
    // When the guard is disabled for this instance, runSafely is skipped and nothing is recorded.
    if (ExceptionGuard.isDisabledFor(this)) {
      return;
    }

    try {
      runSafely();
    } catch (Throwable tr) {
      try {
        // Static and shared, so every failure from any instance overwrites it. Only the most
        // recent throwable is kept.
        lastThrowable.set(tr);
        throw tr;
      } catch (Throwable throwable) {
        ExceptionGuard.handleThrowable(throwable, this);
      }
    }
  }

  public abstract void runSafely();

  /**
   * @return the last throwable thrown by {@link #runSafely()}, or null.
   */
  @Nullable
  public static Throwable getLastThrowable() {
    return lastThrowable.get();
  }

  public static final AtomicReference<Throwable> lastThrowable =
          new AtomicReference<>();
}
