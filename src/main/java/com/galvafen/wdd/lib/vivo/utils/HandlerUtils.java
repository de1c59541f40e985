/*
 * Queues a Runnable on the main looper from any thread; it is never run inline, even when the
 * caller is already on the main thread.
 */
package com.galvafen.wdd.lib.vivo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * @explain: Main thread util class
 */
public class HandlerUtils {

    /**
     * @implNote post runnable to the main thread, to run after the current message
     * @param runnable Runnable
     */
    public static void runOnMainThread(Runnable runnable) {

        new Handler(Looper.getMainLooper()).post(runnable);

    }
}
