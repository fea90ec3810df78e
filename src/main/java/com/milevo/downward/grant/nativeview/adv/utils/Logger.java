/*
 * A single pass-through to Android's debug log that keeps the tag and message unchanged.
 */
package com.milevo.downward.grant.nativeview.adv.utils;

import android.util.Log;

public final class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
