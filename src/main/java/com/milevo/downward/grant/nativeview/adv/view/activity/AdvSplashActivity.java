/*
 * Shows a splash ad full screen and reports its outcome to AdvPlayerManager. If AdTopManager
 * already holds a splash ad, onCreate registers this activity as its listener and shows it at
 * once. Otherwise it asks AdTopManager to load one, and this activity receives the result as
 * AdvSplashListener callbacks. Every exit path ends in finish(), which clears the showing flag,
 * pushes one PostStatus (or null when nothing was shown) into the manager's subject and then
 * completes it.
 */
package com.milevo.downward.grant.nativeview.adv.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.splashad.api.ATSplashAd;
import com.milevo.downward.grant.R;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;
import com.milevo.downward.grant.nativeview.adv.entity.PostStatus;
import com.milevo.downward.grant.nativeview.adv.listener.AdvSplashListener;
import com.milevo.downward.grant.nativeview.adv.manager.AdTopManager;
import com.milevo.downward.grant.nativeview.adv.manager.AdvPlayerManager;
import com.milevo.downward.grant.nativeview.adv.utils.Logger;

public class AdvSplashActivity extends AppCompatActivity implements AdvSplashListener{
    private static final String TAG = "AdvSplashActivity";
    private String mCurrentAdCode;
    private FrameLayout mAdContainer;
    /**
     * Set only after an ad has been handed to the container. It decides whether finish() emits a
     * PostStatus or null.
     */
    private boolean success = false;
    /**
     * Becomes the is_click value "1" or "0" in the PostStatus sent from finish().
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        // On KITKAT the translucent-status flag is set. On LOLLIPOP and later the next block
        // clears it again and uses layout-fullscreen flags with a transparent status bar, so the
        // ad draws under the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Paired with setShowing(false) in finish(), so the manager sees a splash as showing for
        // this activity's whole life.
        AdvPlayerManager.getInstance().setShowing(true);
        mAdContainer = findViewById(R.id.ad_container);
        // The "id" extra is the ad code. It is passed to the load, reported with errors and sent
        // as the postid.
        mCurrentAdCode = getIntent().getStringExtra("id");
        ATSplashAd splashAd = AdTopManager.getInstance().getSplash();
        // A preloaded splash is shown at once. The listener is registered first so its later show,
        // click and close callbacks reach this activity.
        if(splashAd != null){
            Logger.d(TAG, "onCreate-topon不为空");
            AdTopManager.getInstance().setScreenAdvListener(this);
            onSuccess(splashAd);
        }else{
            Logger.d(TAG, "onCreate-拉取新广告");
            String scene = getIntent().getStringExtra("scene");
            // A missing or empty "scene" extra falls back to VIDEO_SCENE_CACHE.
            AdTopManager.getInstance().loadAdvOpenScreen(mCurrentAdCode, TextUtils.isEmpty(scene) ? AdConstance.VIDEO_SCENE_CACHE: scene,this);
        }
    }

    /**
     * Read-modify-write on the window attributes that toggles only the FLAG_TRANSLUCENT_STATUS bit
     * and leaves every other flag as it was.
     */
    public void setTranslucentStatus(boolean on){
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if(on){
            winParams.flags |= bits;
        }else{
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    @Override
    public void onSuccess(ATSplashAd atSplashAd) {
        // A load result that arrives while the activity is already closing is dropped without
        // showing anything.
        if(isFinishing()){
            return;
        }
        // With no container or no ad, this goes through onClose to finish() with success still
        // false, so subscribers receive null.
        if(mAdContainer == null || atSplashAd == null){
            onClose();
        }else{
            success = true;
            // Clears any earlier ad view so only this ad is in the container.
            mAdContainer.removeAllViews();
            atSplashAd.show(this, mAdContainer);
            AdvPlayerManager.getInstance().onSuccess();
        }
    }

    @Override
    public void onTimeOut() {
        Logger.d(TAG,"onTimeOut-->");
        // A timeout is reported as error code 0 with the message "TimeOut" before closing.
        AdvPlayerManager.getInstance().onError(0, "TimeOut", mCurrentAdCode);
        finish();
    }

    @Override
    public void onError(int errCode, String errMessage,String adInfo) {
        Logger.d(TAG,"onError-->code:" + errCode+",message:" + errMessage );
        AdvPlayerManager.getInstance().onError(errCode, errMessage, mCurrentAdCode);
        finish();
    }

    @Override
    public void onShow() {
        Logger.d(TAG,"onShow-->");
        // The scene reported is always VIDEO_SCENE_CACHE, even when a different "scene" extra was
        // used to load the ad.
        AdvPlayerManager.getInstance().onShow(AdConstance.VIDEO_SCENE_CACHE);
    }

    @Override
    public void onClick() {
        isClick = true;
        Logger.d(TAG,"onClick-->");
        AdvPlayerManager.getInstance().onClick();
    }

    @Override
    public void onClose() {
        Logger.d(TAG,"onClose-->");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) is consumed and routed to the empty onBackPressed,
        // so the user cannot back out of the splash.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {}

    @Override
    public void finish(){
        super.finish();
        // Disables the exit animation so the splash disappears at once.
        overridePendingTransition(0, 0);
        AdvPlayerManager.getInstance().setShowing(false);
        // Each call emits exactly one value, then onCompleted. A PostStatus with the ad code and
        // click flag means an ad was shown, and null means none was.
        if(success){
            PostStatus postStatus = new PostStatus();
            postStatus.setPostid(mCurrentAdCode);
            postStatus.setIs_click(isClick ? "1" : "0");
            AdvPlayerManager.getInstance().getSubject().onNext(postStatus);
        }else{
            AdvPlayerManager.getInstance().getSubject().onNext(null);
        }
        AdvPlayerManager.getInstance().getSubject().onCompleted();
    }

}
