/*
 * Singleton handler for the ad method channel. register binds it to an engine's Dart executor.
 * After that, setTips stores a TipsWindow built from ten string arguments, while startReward and
 * startScreen hand the call to AdvPlayerManager with this object as the listener. The Observable
 * that the manager returns is subscribed, and its PostStatus is answered to Flutter as a map of
 * four strings, or as null when the status is null. Player callbacks are forwarded to Dart through
 * mChannel, so register must run before any callback fires; each register replaces the channel.
 */
package com.milevo.downward.grant.nativeview.adv;

import android.app.Activity;

import com.milevo.downward.grant.nativeview.adv.entity.PostStatus;
import com.milevo.downward.grant.nativeview.adv.entity.TipsWindow;
import com.milevo.downward.grant.nativeview.adv.listener.AdvPlayerListener;
import com.milevo.downward.grant.nativeview.adv.manager.AdvPlayerManager;
import com.milevo.downward.grant.nativeview.adv.utils.AdvUtils;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import rx.Observable;
import rx.functions.Action1;

/**
 * The app's ad method channel: Flutter sets the tips and starts the reward and splash screens
 * here, and every player callback goes back to Flutter under its own name.
 */
public final class AdvPluginChannel implements MethodChannel.MethodCallHandler, AdvPlayerListener {
    public static final String CHANNEL = "com.lele.adv.channel";
    private static final AdvPluginChannel mInstance = new AdvPluginChannel();

    /**
     * Null until register runs, and every listener callback below dereferences it.
     */
    private MethodChannel mChannel;
    /**
     * Holds the last tips Flutter sent, or null before any setTips. Each setTips builds a new
     * object, so an argument left out is passed to its setter as null instead of keeping the older
     * value.
     */
    private TipsWindow mTips;

    public static AdvPluginChannel getInstance() {
        return mInstance;
    }

    public void register(Activity activity, FlutterEngine flutterEngine) {
        mChannel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        mChannel.setMethodCallHandler(this);
    }

    public TipsWindow getTips() {
        return mTips;
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        // Only the two start branches assign this. The tips branch and the unknown-method branch
        // answer and return before the subscription at the end.
        Observable<PostStatus> observable;
        if ("setTips".equals(call.method)) {
            TipsWindow tips = new TipsWindow();
            tips.setOffon(call.<String>argument("offon"));
            tips.setShow_second(call.<String>argument("show_second"));
            tips.setVip_txt(call.<String>argument("vip_txt"));
            tips.setAssist_txt(call.<String>argument("assist_txt"));
            tips.setSkin_txt(call.<String>argument("skin_txt"));
            tips.setOffon_window(call.<String>argument("offon_window"));
            tips.setToast_window_permission(call.<String>argument("toast_window_permission"));
            tips.setToast_window_permission_delayed(call.<String>argument("toast_window_permission_delayed"));
            tips.setToast_window_task(call.<String>argument("toast_window_task"));
            tips.setToast_window_task_delayed(call.<String>argument("toast_window_task_delayed"));
            mTips = tips;
            // The tips call is answered at once with null and subscribes to nothing.
            result.success(null);
            return;
        } else if ("startReward".equals(call.method)) {
            // window_scene may arrive as a number or as text, so it is turned into a string before
            // parsing. For example, 3 becomes "3" and then 3. A missing value becomes the string
            // "null", which parseInt maps to 0.
            int windowScene = AdvUtils.getInstance().parseInt(String.valueOf(call.<Object>argument("window_scene")));
            observable = AdvPlayerManager.getInstance().startReward(call.<String>argument("id"),
                    call.<String>argument("scene"), windowScene, call.<String>argument("tips"), this);
        } else if ("startScreen".equals(call.method)) {
            observable = AdvPlayerManager.getInstance().startScreen(call.<String>argument("id"),
                    call.<String>argument("scene"), this);
        } else {
            result.notImplemented();
            return;
        }
        // The answer to Flutter is sent only when the manager's observable emits a PostStatus, not
        // when onMethodCall returns.
        observable.subscribe(new Action1<PostStatus>() {
            @Override
            public void call(PostStatus postStatus) {
                if (postStatus == null) {
                    result.success(null);
                    return;
                }
                // These keys are the names the Dart side receives; each value is the PostStatus
                // getter's string.
                Map<String, String> map = new HashMap<>();
                map.put("postid", postStatus.getPostid());
                map.put("ad_source", postStatus.getAd_source());
                map.put("is_click", postStatus.getIs_click());
                map.put("ecpm", postStatus.getEcpm());
                result.success(map);
            }
        });
    }

    @Override
    public void onSuccess() {
        mChannel.invokeMethod("onSuccess", null);
    }

    @Override
    public void onRewardVerify() {
        mChannel.invokeMethod("onRewardVerify", null);
    }

    @Override
    public void onError(int code, String msg, String response) {
        // The error goes to Dart as a map, so code, msg and response arrive under names and code
        // stays an int.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("response", response);
        mChannel.invokeMethod("onError", map);
    }

    @Override
    public void onShow(String scene) {
        // The scene string is the call's only argument.
        mChannel.invokeMethod("onShow", scene);
    }

    @Override
    public void onViewHeight(int height) {
        // The height is sent as a bare int argument.
        mChannel.invokeMethod("onViewHeight", height);
    }

    @Override
    public void onClick() {
        mChannel.invokeMethod("onClick", null);
    }

    @Override
    public void onClose(String ad_source) {
        mChannel.invokeMethod("onClose", ad_source);
    }
}
