// Stand-in for the AnyThink (TopOn) ad SDK, an ad service that is not rebuilt here. Every request
// is answered on the main looper after requestMillis: a fill, or an error when the placement id is
// empty, as the real SDK does. A shown ad stays on screen for SHOW_MILLIS, and a click on its plain
// view is reported.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class ATSDK {
    /** How long a stand-in request takes, in milliseconds. */
    public static long requestMillis = 500;
    public static final long SHOW_MILLIS = 15000;

    public interface Answer {
        void on(AdError error);
    }

    public static void setChannel(String channel) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void request(String placementId, Answer answer) {
        AdError error = placementId == null || placementId.isEmpty()
                ? new AdError("4001", "placement id is empty") : null;
        post(requestMillis, () -> answer.on(error));
    }

    public static void show(Runnable shown, Runnable ended) {
        post(0, shown);
        post(SHOW_MILLIS, ended);
    }

    /** A full-screen format: its plain view in a dialog over the activity until it ends. */
    public static void show(Activity activity, String format, Runnable shown, Runnable click, Runnable ended) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView(activity, format, click));
        dialog.show();
        show(shown, () -> {
            dialog.dismiss();
            ended.run();
        });
    }

    public static void post(long delayMillis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** The plain view that stands for an ad's creative. */
    public static TextView adView(Context context, String format, Runnable click) {
        TextView view = new TextView(context);
        view.setText(format + " ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 160));
        view.setOnClickListener(v -> click.run());
        return view;
    }
}
