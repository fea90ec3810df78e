/*
 * Stateless helpers reached through a singleton: integer parsing that tolerates bad input for
 * channel arguments, and the screen width in dp from the application's display metrics.
 */
package com.milevo.downward.grant.nativeview.adv.utils;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.milevo.downward.grant.App;

public final class AdvUtils {
    private static final AdvUtils mInstance = new AdvUtils();

    public static AdvUtils getInstance() {
        return mInstance;
    }

    /**
     * 0 when the text is empty or not a number.
     */
    public int parseInt(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            // The text is trimmed first, so " 12 " parses to 12.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getScreenWidthDP() {
        DisplayMetrics metrics = App.getInstance().getContext().getResources().getDisplayMetrics();
        // Pixels are divided by density and the result is truncated: 1080 px at density 2.75 gives
        // 392.7, returned as 392.
        return (int) (metrics.widthPixels / metrics.density);
    }
}
