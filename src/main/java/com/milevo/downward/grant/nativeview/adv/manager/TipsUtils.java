/*
 * Shows reward-video tips as system toasts and as a top overlay in an activity's window, driven by
 * the TipsWindow settings from AdvPluginChannel. showToast and showTips each post one shared
 * runnable on a main-looper handler. When it runs, it calls showTips again if a custom tip is set,
 * otherwise showToast with the last scene, so toasts keep repeating until hideToast removes the
 * runnable. showWindowToast adds a delayed TextView with id R.id.reward_tips, and
 * removeWindowToast removes it again.
 */
package com.milevo.downward.grant.nativeview.adv.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.milevo.downward.grant.App;
import com.milevo.downward.grant.R;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;
import com.milevo.downward.grant.nativeview.adv.AdvPluginChannel;
import com.milevo.downward.grant.nativeview.adv.entity.TipsWindow;
import com.milevo.downward.grant.nativeview.adv.utils.AdvUtils;
import com.milevo.downward.grant.nativeview.adv.utils.Logger;
import com.milevo.downward.grant.nativeview.adv.view.activity.RewardVideoActivity;

public final class TipsUtils {

    public static final String TAG = "TipsUtils";
    /**
     * volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TipsUtils mInstance;

    /**
     * Custom tip text; while non-null it takes priority over mScene in the repeat runnable.
     */
    private String mTips;
    /**
     * Last scene that passed showToast's checks; it is replayed when no custom tip is set.
     */
    private String mScene;
    private final Handler mHandler;
    /**
     * A single shared runnable, so one removeCallbacks in hideToast cancels a pending repeat from
     * either path.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(mTips)) {
                showTips(mTips);
            } else {
                showToast(mScene);
            }
        }
    };

    public static TipsUtils getInstance() {
        if (mInstance == null) {
            synchronized (TipsUtils.class) {
                if (mInstance == null) {
                    mInstance = new TipsUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Binding the handler to the main looper makes the repeat runnable and the overlay code run on
     * the UI thread whatever thread calls in.
     */
    public TipsUtils() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void showToast(String scene) {
        TipsWindow tips = AdvPluginChannel.getInstance().getTips();
        // Nothing is shown for an empty scene, missing settings, or an offon value other than "1".
        if (TextUtils.isEmpty(scene) || tips == null || !"1".equals(tips.getOffon())) return;
        boolean isTips = false;
        // The scene is stored before its text is checked, so a scene with an empty text, or an
        // unknown one such as the reward code, still becomes mScene.
        mScene = scene;
        if (AdConstance.VIDEO_SCENE_VIP.equals(scene)) {
            if (!TextUtils.isEmpty(tips.getVip_txt())) {
                showSystemToast(App.getInstance().getContext(), tips.getVip_txt());
                isTips = true;
            }
        } else if (AdConstance.VIDEO_SCENE_ASSIST.equals(scene)) {
            if (!TextUtils.isEmpty(tips.getAssist_txt())) {
                showSystemToast(App.getInstance().getContext(), tips.getAssist_txt());
                isTips = true;
            }
        } else if (AdConstance.VIDEO_SCENE_SKIN.equals(scene)) {
            if (!TextUtils.isEmpty(tips.getSkin_txt())) {
                showSystemToast(App.getInstance().getContext(), tips.getSkin_txt());
                isTips = true;
            }
        }
        // Only a toast that was actually shown schedules a repeat; a scene with no text ends the
        // loop.
        if (isTips && mHandler != null) {
            // The repeat delay is show_second plus 3 seconds: show_second "2" gives (2 + 3) * 1000
            // = 5000 ms.
            long delayed = (AdvUtils.getInstance().parseInt(tips.getShow_second()) + 3) * 1000;
            mHandler.postDelayed(mRunnable, delayed);
        }
    }

    public void showTips(String tips) {
        // Once set, mTips takes priority over the scene in the runnable until hideToast clears it.
        this.mTips = tips;
        showSystemToast(App.getInstance().getContext(), mTips);
        if (mHandler != null) {
            // Custom tips repeat at a fixed 5 s, independent of show_second, until hideToast.
            long delayed = 5 * 1000;
            mHandler.postDelayed(mRunnable, delayed);
        }
    }

    /**
     * Stops the repeat loop and forgets the custom tip. Without this call, toasts keep being posted.
     */
    public void hideToast() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        // Clearing the tip lets a later showToast loop repeat its scene instead of the old custom
        // text.
        mTips = null;
    }

    private void showSystemToast(Context context, CharSequence message) {
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.show();
    }

    /**
     * One-off short toast with no repeat and no TipsWindow checks.
     */
    public void showSysToast(String tip) {
        showSysToast(App.getInstance().getContext(), tip);
    }

    public void showSysToast(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    public void showWindowToast(final Activity context, int windowScene) {
        Logger.d(TAG, "showWindowToast-->windowScene:" + windowScene);
        // Nothing is scheduled for a null or finishing activity.
        if (context == null || context.isFinishing()) return;
        TipsWindow tips = AdvPluginChannel.getInstance().getTips();
        final String text;
        String delayed;
        // windowScene picks the text and delay pair, the permission pair for app style and the
        // task pair for task style; any other value, such as the default 0 from startReward,
        // returns without showing anything.
        if (windowScene == RewardVideoActivity.WINDOW_STYLE_APP) {
            text = tips.getToast_window_permission();
            delayed = tips.getToast_window_permission_delayed();
        } else if (windowScene == RewardVideoActivity.WINDOW_STYLE_TASK) {
            text = tips.getToast_window_task();
            delayed = tips.getToast_window_task_delayed();
        } else {
            return;
        }
        if (TextUtils.isEmpty(text)) return;
        // The decor view is a FrameLayout, so the FrameLayout params below apply and Gravity.TOP
        // pins the overlay to the top of the window.
        final ViewGroup decorView = (ViewGroup) context.getWindow().getDecorView();
        // The delay is the chosen delayed setting in seconds times 1000 as a long; for example "3"
        // adds the overlay after 3000 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TextView view = new TextView(context);
                // removeWindowToast finds the overlay by this id and removes one matching view per
                // call.
                view.setId(R.id.reward_tips);
                view.setText(text);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(0xCC000000);
                // Padding values are raw pixels, not dp, so their visual size varies with screen
                // density.
                view.setPadding(32, 96, 32, 32);
                decorView.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            }
        }, AdvUtils.getInstance().parseInt(delayed) * 1000L);
    }

    /**
     * Does nothing for a finishing activity; otherwise removes one view with the reward_tips id if
     * one is present.
     */
    public void removeWindowToast(Activity context) {
        if (context == null || context.isFinishing()) return;
        ViewGroup decorView = (ViewGroup) context.getWindow().getDecorView();
        final View tipsView = decorView.findViewById(R.id.reward_tips);
        if (null != tipsView) decorView.removeView(tipsView);
    }
}
