/*
 * Gives static entry points that create at most one SessionController for the process and pass
 * touch events and ad responses to it. createSession builds a SessionConfig from SessionSettings
 * and, when allowed, registers activity callbacks. It then builds the controller, feeds it the
 * initial response and only then publishes it in instance. dispatchResponse either queues session
 * creation on the background executor, when there is no session and the response carries an active
 * mode, or queues the response for the existing controller. Failures are logged through
 * AdErrorLogger and are never thrown to callers.
 */
package com.facebook.ads.redexgen.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class SessionManager {

    public static final AtomicReference<SessionController> instance = new AtomicReference<>();
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    // Decodes a string stored as shifted bytes in the static table.
    public static String decodeString(int i, int length, int key) {
        byte[] data = Arrays.copyOfRange(stringBytes, i, i + length);
        for (int index = 0; index < data.length; index++) {
            // Each byte is reduced by 60 and by the key.
            data[index] = (byte) (data[index] - 60 - key);
        }
        return new String(data);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{
                -45,-25,-42,-37,-41,-32,-43,-41,-47,-32,-41,-26,-23,-31,-28,-35,-96,-42,-41,-22,-17,-19,-10,-19,-6,-15,-21
        };
    }

    public SessionManager() {
    }

    @SuppressLint("CatchGeneralException")
    public static synchronized void createSession(SdkContext context, @Nullable String initialResponse) {
        try {
            // The lock and the null check mean that once a controller is published, later calls do
            // nothing. Disabled settings also skip creation.
            if (instance.get() == null && SessionSettings.isEnabled(context)) {
                DeviceInfoProvider deviceInfo = new DeviceInfoProvider(context);
                AppInfoProvider appInfo = new AppInfoProvider(context);
                SessionConfig config = new SessionConfigBuilder()
                        .setEnabled(true)
                        .setCollectionInterval(SessionSettings.getCollectionInterval(context))
                        .setMaxEventCount(SessionSettings.getMaxEventCount(context))
                        .setMaxBatchSize(SessionSettings.getMaxBatchSize(context))
                        .setFlushInterval(SessionSettings.getFlushInterval(context))
                        .setProcessName(SessionSettings.getProcessName())
                        .setDeviceInfoProvider(deviceInfo)
                        .setAppInfo(appInfo.getInfo())
                        .setSampleRate(SessionSettings.getSampleRate(context))
                        .setPlatform(SdkPlatform.CURRENT)
                        .setEndpoint(SessionSettings.getEndpoint(context))
                        .setVerbose(SessionSettings.isVerbose(context))
                        .setRetryCount(SessionSettings.getRetryCount(context))
                        .setBuildClass(Build.class)
                        .setTimeout(SessionSettings.getTimeout(context))
                        .setQueueCapacity(SessionSettings.getQueueCapacity(context))
                        .setBufferSize(SessionSettings.getBufferSize(context))
                        .setAppInfoProvider(appInfo)
                        .setTag(decodeString(0, 20, 54))
                        .build();
                if (SessionSettings.isLifecycleTrackingEnabled(context)) {
                    // The callbacks are registered only when the application context is an
                    // Application, as checked below.
                    registerActivityCallbacks(context.getApplicationContext());
                }
                // The starting mode comes from settings. An inactive mode leaves the controller
                // unset until a response activates it.
                SessionController controller = new SessionController(context, config, SessionSettings.getInitialMode(context));
                if (initialResponse != null) {
                    // The initial response is handled before publishing, so other callers never
                    // see a controller that has not yet processed it.
                    controller.handleResponse(initialResponse);
                }
                // This is published last. If anything above throws, instance stays null and a
                // later call can try again.
                instance.set(controller);
            }
        } catch (Throwable throwable) {
            // Any failure during creation is logged as a session failure together with the
            // context.
            AdErrorLogger.logError(
                    context,
                    decodeString(20, 7, 76),
                    ErrorCode.SESSION_FAILURE,
                    new WrappedException(throwable));
        }
    }

    public static void registerActivityCallbacks(Context context) {
        // Other context types are skipped silently.
        if (!(context instanceof Application)) {
            return;
        }
        LifecycleRegistry.register((Application) context, new ActivityLifecycleListener());
    }

    @SuppressLint("CatchGeneralException")
    public static void onTouchEvent(@Nullable Activity activity, MotionEvent motionEvent) {
        try {
            if (!SessionSettings.isEnabled(activity)) return;
            SessionController controller = instance.get();
            // Touches that arrive before a session exists are dropped.
            if (controller == null) return;
            controller.onTouchEvent(motionEvent);
        } catch (Throwable e) {
            AdErrorLogger.logError(decodeString(20, 7, 76), ErrorCode.SESSION_FAILURE, new WrappedException(e));
        }
    }

    public static void initialize(SdkContext context, String initialResponse) {
        createSession(context, initialResponse);
    }

    @SuppressLint("CatchGeneralException")
    public static void dispatchResponse(SdkContext context, String adResponse) {
        if (!SessionSettings.isEnabled(context)) return;
        // Without a session yet, an active mode in the response starts one in the background.
        if (instance.get() == null && SessionUtils.isActive(SessionUtils.parseMode(adResponse))) {
            executeOnBackground(context, adResponse);
            return;
        }
        // With no session and no active mode in the response, the response is dropped here.
        SessionController controller = instance.get();
        if (controller == null) return;
        // The response is handled on the background executor, and whether it was handled is not
        // reported back.
        SdkExecutors.backgroundExecutor.execute(new HandleResponseTask(controller, adResponse));
    }

    public static void executeOnBackground(SdkContext context, @Nullable String unityFullResponse) {
        // The context and response are queued as an InitializeTask on the same shared background
        // executor that dispatchResponse uses.
        SdkExecutors.backgroundExecutor.execute(new InitializeTask(context, unityFullResponse));
    }
}
