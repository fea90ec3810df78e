/*
 * Process-wide singleton that launches the reward-video or splash activity and relays that
 * session's callbacks. Each startReward or startScreen call stores the listener at once and
 * returns an Observable. When that Observable is subscribed, it creates a fresh PublishSubject,
 * starts the activity in a new task with id and scene extras, and hands the subject to the
 * subscriber. PostStatus items pushed into getSubject() then reach that subscriber, while the
 * AdvPlayerListener methods here forward to the stored listener. The isShowing flag and the ad
 * source are plain values that callers set and read.
 */
package com.milevo.downward.grant.nativeview.adv.manager;

import android.content.Context;
import android.content.Intent;

import com.milevo.downward.grant.App;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;
import com.milevo.downward.grant.nativeview.adv.entity.PostStatus;
import com.milevo.downward.grant.nativeview.adv.listener.AdvPlayerListener;
import com.milevo.downward.grant.nativeview.adv.view.activity.AdvSplashActivity;
import com.milevo.downward.grant.nativeview.adv.view.activity.RewardVideoActivity;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public final class AdvPlayerManager implements AdvPlayerListener {
    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile AdvPlayerManager mInstance;

    /**
     * Plain flag with no synchronization; this class only stores it through setShowing.
     */
    private boolean isShowing;
    /**
     * Replaced on every subscribed start, so a previous subscriber's subject stops receiving items
     * once a new session begins.
     */
    private PublishSubject<PostStatus> mSubject;
    /**
     * Only the most recent listener is kept; starting a second session overwrites the first one's
     * callbacks.
     */
    private AdvPlayerListener mStatusListener;
    private String mAdSource;

    public static AdvPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (AdvPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new AdvPlayerManager();
                }
            }
        }
        return mInstance;
    }


    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Lazily creates a subject if none exists yet, so pushing before any start has a target; a
     * PublishSubject with no subscribers drops those items.
     */
    public PublishSubject<PostStatus> getSubject() {
        if (mSubject == null) {
            mSubject = PublishSubject.create();
        }
        return mSubject;
    }

    public void setStatusListener(AdvPlayerListener statusListener) {
        this.mStatusListener = statusListener;
    }

    public void setAdSource(String source) {
        this.mAdSource = source;
    }

    public String getAdSource() {
        return mAdSource;
    }

    /**
     * Defaults windowScene to 0, which showWindowToast treats as no overlay, and tips to null.
     */
    public Observable<PostStatus> startReward(String id, final String scene, AdvPlayerListener listener) {
        return startReward(id, scene, 0, listener);
    }

    public Observable<PostStatus> startReward(String id, final String scene, int windowScene, AdvPlayerListener listener) {
        return startReward(id, scene, windowScene, null, listener);
    }

    /**
     * The listener is stored right away, but the activity launches only when the returned
     * Observable is subscribed, so an unsubscribed call starts nothing yet still replaces the
     * listener.
     */
    public Observable<PostStatus> startReward(String id, final String scene, final int windowScene, final String tips, AdvPlayerListener listener) {
        this.mStatusListener = listener;
        // just("") plus concatMap defers the launch to subscription time; each subscription
        // launches another activity and replaces mSubject, and the empty string is ignored.
        return Observable.just("")
                .concatMap(new Func1<String, Observable<? extends PostStatus>>() {
                    @Override
                    public Observable<? extends PostStatus> call(String ignored) {
                        // The subject is created before startActivity so it already exists when
                        // the activity pushes results.
                        mSubject = PublishSubject.create();
                        Context context = App.getInstance().getContext();
                        Intent intent = new Intent(context, RewardVideoActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("scene", scene);
                        // RewardVideoActivity compares this extra against its WINDOW_STYLE_APP and
                        // WINDOW_STYLE_TASK values when it calls showWindowToast.
                        intent.putExtra("window_scene", windowScene);
                        intent.putExtra("tips", tips);
                        // Required when the context is not an Activity, since starting an activity
                        // from such a context otherwise fails.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Because PublishSubject does not replay, the subscriber sees only items
                        // pushed after this point.
                        return mSubject;
                    }
                });
    }

    public Observable<PostStatus> startScreen(String id, AdvPlayerListener listener) {
        // Defaults the scene to VIDEO_SCENE_CACHE.
        return startScreen(id,  AdConstance.VIDEO_SCENE_CACHE, listener);
    }

    /**
     * Same deferred flow as startReward, but it launches AdvSplashActivity and sends no
     * window_scene or tips extras.
     */
    public Observable<PostStatus> startScreen(String id, final String scene, AdvPlayerListener listener) {
        this.mStatusListener = listener;
        return Observable.just("")
                .concatMap(new Func1<String, Observable<? extends PostStatus>>() {
                    @Override
                    public Observable<? extends PostStatus> call(String ignored) {
                        mSubject = PublishSubject.create();
                        Context context = App.getInstance().getContext();
                        Intent intent = new Intent(context, AdvSplashActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("scene", scene);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return mSubject;
                    }
                });
    }

    /**
     * Each callback forwards to the stored listener and is dropped silently when none is set.
     */
    @Override
    public void onSuccess() {
        if (null != mStatusListener) mStatusListener.onSuccess();
    }

    @Override
    public void onRewardVerify() {
        if (null != mStatusListener) mStatusListener.onRewardVerify();
    }

    @Override
    public void onError(int code, String msg, String response) {
        if (null != mStatusListener) mStatusListener.onError(code, msg, response);
    }

    @Override
    public void onShow(String scene) {
        if (null != mStatusListener) mStatusListener.onShow(scene);
    }

    /**
     * Height updates are swallowed here and never forwarded.
     */
    @Override
    public void onViewHeight(int height) {

    }

    @Override
    public void onClick() {
        if (null != mStatusListener) mStatusListener.onClick();
    }

    @Override
    public void onClose(String ad_source) {
        if (null != mStatusListener) mStatusListener.onClose(ad_source);
    }
}
