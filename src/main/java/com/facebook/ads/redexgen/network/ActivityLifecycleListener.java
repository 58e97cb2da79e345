/*
 * Replaces each new activity's window callback with a dynamic proxy around the callback it had
 * before. Every call still reaches the original, and touch dispatches are also reported to
 * SessionManager. Only onActivityCreated acts; the other lifecycle hooks are empty.
 */
package com.facebook.ads.redexgen.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Feeds the session the touches of every activity created: the window's callback is wrapped so
 * that each dispatched touch also goes to SessionManager.onTouchEvent.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Window window = activity.getWindow();
        // The old callback is read before setCallback so the proxy forwards to it. Reading it
        // afterwards would return the proxy itself, and the proxy would call itself.
        Window.Callback original = window.getCallback();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(
                Window.Callback.class.getClassLoader(), new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("dispatchTouchEvent")) {
                        // The touch is reported before the original handles it, and it is reported
                        // whether or not the original consumes it.
                        SessionManager.onTouchEvent(activity, (MotionEvent) args[0]);
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper so the original's own exception reaches
                        // the caller unchanged.
                        throw e.getCause();
                    }
                }));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
