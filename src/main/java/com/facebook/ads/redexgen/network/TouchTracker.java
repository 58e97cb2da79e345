/*
 * Appends touches from onTouchEvent to the public touches list, oldest first. A touch is skipped
 * when it approximately equals the last one kept. Once the list passes capacity, the oldest touch
 * is dropped. Capacity is the bufferSize of the config passed to create.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the session's recent touches as FloatVectors of x, y, pressure, size and action: a touch
 * approximately equal to the last one kept is skipped, and at most bufferSize are kept.
 */
public final class TouchTracker {
    public final List<FloatVector> touches = new ArrayList<>();
    private final int capacity;

    private TouchTracker(int capacity) {
        this.capacity = capacity;
    }

    public static TouchTracker create(Context context, SessionConfig config) {
        return new TouchTracker(config.bufferSize);
    }

    /**
     * synchronized makes the compare, add and trim a single step for concurrent callers of this
     * method.
     */
    public synchronized void onTouchEvent(MotionEvent event) {
        FloatVector touch = new FloatVector(new float[]{
                event.getX(), event.getY(), event.getPressure(), event.getSize(), event.getActionMasked()});
        // Only the last kept touch is compared, so a repeat of an older touch is still added.
        if (!touches.isEmpty() && touches.get(touches.size() - 1).approximatelyEquals(touch)) return;
        touches.add(touch);
        // One removal is enough because each call adds at most one touch; with capacity 3, a
        // fourth distinct touch drops the first.
        if (touches.size() > capacity) touches.remove(0);
    }
}
