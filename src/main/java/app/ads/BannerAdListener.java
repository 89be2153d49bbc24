/*
 * Logs banner ad events and offers two static helpers: one posts work to the main thread through a
 * handler made on first use, the other picks a cancellable task for a continuation.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import adlog.AdLog;

import banner.BannerListener;

import callbacks.AdCallback;

import cancel.CancellableTask;

import continuation.TaskContinuation;

import dispatch.DispatchedTask;

public final class BannerAdListener implements AdCallback, BannerListener {
    public static Handler handler = null;

    @Override
    public final void onBannerAdFailed() {
        AdLog.log("banner failed to load : The Ad list is empty ! please check your json file.");
    }

    @Override
    public final void onBannerAdClicked() {
        AdLog.log("banner clicked.");
    }

    @Override
    public final void onBannerAdLoaded() {
        AdLog.log("banner loaded.");
    }

    /**
     * Synchronized so that racing first calls create only one handler.
     */
    public static synchronized void runOnMainThread(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    // Reuses the task claimed from a dispatched delegate when it can be reset, otherwise creates a new one.
    public static final CancellableTask resolve(TaskContinuation delegate) {
        boolean isDispatched = delegate instanceof DispatchedTask;
        if (!isDispatched) return new CancellableTask(delegate, 1);
        CancellableTask task = ((DispatchedTask) delegate).claimReusable();
        // The claimed task is kept only when it is non-null and its reset succeeds; otherwise a
        // new task is built with 2, unlike the 1 used for delegates that are not dispatched.
        if (task == null || !task.tryResetReusable()) return new CancellableTask(delegate, 2);
        return task;
    }
}
