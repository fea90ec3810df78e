/*
 * Runs one reward-video ad and reports its outcome to AdvPlayerManager. Intent extras give the ad
 * code, scene, tip text and window scene. A loading view is shown while AdTopManager loads the ad,
 * and the ad is shown when it arrives. While alive, the activity listens to all activity creations
 * so it can capture the ad network's own activity, which then hosts a tips window. The listener's
 * callbacks set success, click and ecpm state. finish() turns that state into one PostStatus, or
 * null, on the manager's subject and then completes it.
 */
package com.milevo.downward.grant.nativeview.adv.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.qq.e.ads.ADActivity;
import com.milevo.downward.grant.R;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;
import com.milevo.downward.grant.nativeview.adv.AdvPluginChannel;
import com.milevo.downward.grant.nativeview.adv.entity.PostStatus;
import com.milevo.downward.grant.nativeview.adv.entity.TipsWindow;
import com.milevo.downward.grant.nativeview.adv.listener.AdvRewardListener;
import com.milevo.downward.grant.nativeview.adv.manager.AdTopManager;
import com.milevo.downward.grant.nativeview.adv.manager.AdvPlayerManager;
import com.milevo.downward.grant.nativeview.adv.manager.TipsUtils;
import com.milevo.downward.grant.nativeview.adv.utils.Logger;
import com.milevo.downward.grant.nativeview.adv.view.widget.LoadingView;

public class  RewardVideoActivity extends Activity implements Application.ActivityLifecycleCallbacks{
    public static final String TAG = "AdGMManager";
    public static final int WINDOW_STYLE_APP = 1;
    public static final int WINDOW_STYLE_TASK = 2;
    /**
     * Default ad source. finish() uses it only when AdvPlayerManager returns an empty source.
     */
    private String ad_source = AdConstance.AD_SOURCE_TO;
    private String mCurrentAdCode;
    private String mTips;
    private String mScene;
    private String mEcpm;
    /**
     * From the "window_scene" extra, defaulting to 0. A value of 0 or less disables the tips
     * window in isShowWindow.
     */
    private int mWindowScene;
    /**
     * The most recently created activity of one of three ad-SDK activity types, recorded in
     * onActivityCreated. It stays null until such an activity appears and is the host for the tips
     * window.
     */
    private Activity mAdActivity;
    /**
     * Set by show, reward, click and close callbacks. Once true, later onError calls are ignored
     * and finish() emits a PostStatus instead of null.
     */
    private boolean success = false;
    private LoadingView mLoadingView;
    private TextView mTvClose;
    private boolean isClick = false;
    private boolean isError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        mLoadingView = findViewById(R.id.loading_view);
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setText("关闭");
        AdvPlayerManager.getInstance().setShowing(true);
        // Unregistered in finish() and onDestroy(). Until then, onActivityCreated sees every
        // activity the app creates.
        getApplication().registerActivityLifecycleCallbacks(this);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent){
        mScene = intent.getStringExtra("scene");
        mCurrentAdCode = intent.getStringExtra("id");
        mTips = intent.getStringExtra("tips");
        mWindowScene = intent.getIntExtra("window_scene",0);
        readyPlay();
    }

    private void readyPlay(){
        Logger.d(TAG,"readyPlay-->mCurrentAdCode:" + mCurrentAdCode);
        // A missing or empty id skips loading and goes straight to the error screen with its close
        // button.
        if(TextUtils.isEmpty(mCurrentAdCode)){
            error("adPost is avail " + mCurrentAdCode);
        }else{
            // Resets the per-play flags so a click or error from an earlier play is not carried
            // into this one.
            isError = false;
            isClick = false;
            playTORewardVideo(mCurrentAdCode);
        }
    }

    private void playTORewardVideo(String ad_code){
        Logger.d(TAG,"playTORewardVideo-->ad_code:" + ad_code+",mScene:" + mScene);
        // Shows the wait text and hides the close button. error() makes the button visible again.
        loading("马上就好,请稍等...");
        AdTopManager.getInstance().loadAdvRewardVideo(ad_code, mScene,onRewardVideoListener);
    }

    private boolean isShowWindow(){
        TipsWindow tipsWindowBean = AdvPluginChannel.getInstance().getTips();
        Logger.d(TAG,"adPopup:" + (tipsWindowBean == null ? "": tipsWindowBean.toString()));
        // All four conditions must hold and offon_window must be exactly "1". For example,
        // window_scene 2 with a live ad activity but offon_window "0" returns false, and onShow
        // falls back to a toast.
        if(mWindowScene > 0 && mAdActivity != null && !mAdActivity.isFinishing() && tipsWindowBean != null ){
            String adWindow = tipsWindowBean.getOffon_window();
            if("1".equals(adWindow)){
                return true;
            }
        }
        return false;
    }

    private AdvRewardListener onRewardVideoListener = new AdvRewardListener() {
        @Override
        public void onSuccess(ATRewardVideoAd atRewardVideoAd) {
            // Shows only when the activity is alive and the ad reports ready. Otherwise error()
            // reports "activity finish" and offers the close button.
            if(!isFinishing() && atRewardVideoAd != null && atRewardVideoAd.isAdReady()){
                atRewardVideoAd.show(RewardVideoActivity.this);
                AdvPlayerManager.getInstance().onSuccess();
            }else{
                error("activity finish");
            }
        }

        @Override
        public void onError(int errCode, String errMessage,String adInfo) {
            Logger.d(TAG,"onError-->code:" + errCode+",message:" + errMessage+",adInfo:"+adInfo + ",success:" + success);
            // Once the ad has shown, been clicked, rewarded or closed, a later error is logged but
            // does not replace the result or show the error screen.
            if(success){
                return;
            }
            isError = true;
            error("code:" + errCode+",message:" + errMessage+",adInfo:"+adInfo);
        }

        @Override
        public void onShow() {
            // The no-argument form leaves mEcpm null, so onRewardVerify may fill it from
            // AdTopManager.
            onShow(null);
        }

        @Override
        public void onShow(String ecpm) {
            Logger.d(TAG,"onShow-->ecpm:" + ecpm);
            mEcpm = ecpm;
            success = true;
            if(isShowWindow()){
                Logger.d(TAG,"onShow-->window");
                TipsUtils.getInstance().showWindowToast(mAdActivity,mWindowScene);
            }else{
                Logger.d(TAG,"onShow-->toast");
                // Non-empty tip text from the intent takes precedence. Otherwise a toast chosen by
                // scene is shown.
                if(!TextUtils.isEmpty(mTips)){
                    TipsUtils.getInstance().showTips(mTips);
                }else{
                    TipsUtils.getInstance().showToast(mScene);
                }
            }
            AdvPlayerManager.getInstance().onShow(mScene);
        }

        @Override
        public void onRewardVerify() {
            success = true;
            // Keeps an ecpm already given by onShow(ecpm), and asks the manager only when it is
            // empty.
            if(TextUtils.isEmpty(mEcpm)){
                mEcpm = AdTopManager.getInstance().getEcpm();
            }
            Logger.d(TAG,"onRewardVerify-->ecpm:" + mEcpm);
            AdvPlayerManager.getInstance().onRewardVerify();
        }

        @Override
        public void onClose() {
            Logger.d(TAG,"onClose-->:");
            success = true;
            // Hides the toast and window tips before closing so they do not outlive the ad.
            TipsUtils.getInstance().hideToast();
            TipsUtils.getInstance().removeWindowToast(mAdActivity);
            finish();
        }

        @Override
        public void onClick() {
            Logger.d(TAG,"onClick-->:");
            isClick = true;
            success = true;
            AdvPlayerManager.getInstance().onClick();
        }

    };

    public void loading(String txtTips){
        if(mLoadingView != null){
            mLoadingView.showRequest(txtTips);
        }
        if(mTvClose != null){
            mTvClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports error code 0 with the given text and removes any tips. It then shows the text in the
     * loading view and reveals a close button whose click finishes the activity.
     */
    public void error(String txtTips){
        AdvPlayerManager.getInstance().onError(0, txtTips, mCurrentAdCode);
        TipsUtils.getInstance().hideToast();
        TipsUtils.getInstance().removeWindowToast(mAdActivity);
        if(mLoadingView != null){
            mLoadingView.showResult(txtTips);
        }
        if(mTvClose != null){
            mTvClose.setVisibility(View.VISIBLE);
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is passed to onBackPressed, which calls the superclass version, so
        // back closes the activity through finish().
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish(){
        Logger.d(TAG,"finish-->");
        super.finish();
        // The callbacks are also unregistered in onDestroy, so they are removed whichever of the
        // two runs first.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        AdvPlayerManager.getInstance().setShowing(false);
        // Resets the manager's reward state before the outcome is published.
        AdTopManager.getInstance().onResetReward();
        if(success){
            PostStatus postStatus = new PostStatus();
            // This local shadows the field. this.ad_source (AD_SOURCE_TO) is used only when the manager
            // returns an empty source.
            String ad_source = AdvPlayerManager.getInstance().getAdSource();
            postStatus.setPostid(mCurrentAdCode);
            postStatus.setAd_source( TextUtils.isEmpty(ad_source) ? this.ad_source : ad_source);
            postStatus.setIs_click(isClick ? "1" : "0");
            postStatus.setEcpm(mEcpm);
            AdvPlayerManager.getInstance().getSubject().onNext(postStatus);
        }else{
            AdvPlayerManager.getInstance().getSubject().onNext(null);
        }
        // Each call emits one value, then completes the subject.
        AdvPlayerManager.getInstance().getSubject().onCompleted();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getApplication().unregisterActivityLifecycleCallbacks(this);
        Logger.d(TAG,"onDestroy-->");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseProxyActivity){
            mAdActivity = activity;
        }else if (activity instanceof ADActivity){
            mAdActivity = activity;
        }else if (activity instanceof GenerateProxyActivity){
            mAdActivity = activity;
        }
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing here.
     */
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
