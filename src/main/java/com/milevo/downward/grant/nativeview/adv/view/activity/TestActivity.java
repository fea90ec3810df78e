/*
 * Offers handlers that each take a View and exercise one ad type through the same managers the
 * real screens use. They load and show a reward video, load and show an interstitial, open
 * AdvSplashActivity, and load a stream view and a banner view. The reward and interstitial
 * listeners act only on success, and every other callback is left empty.
 */
package com.milevo.downward.grant.nativeview.adv.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.milevo.downward.grant.R;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;
import com.milevo.downward.grant.nativeview.adv.listener.AdvInsertListener;
import com.milevo.downward.grant.nativeview.adv.listener.AdvRewardListener;
import com.milevo.downward.grant.nativeview.adv.manager.AdTopManager;
import com.milevo.downward.grant.nativeview.adv.utils.AdvUtils;
import com.milevo.downward.grant.nativeview.adv.utils.Logger;
import com.milevo.downward.grant.nativeview.adv.view.widget.ExpressAdvView;

public class TestActivity extends Activity {
    private static final String TAG = "TestActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    /**
     * Uses the two-argument loadAdvRewardVideo with AD_REWARD and no scene, unlike
     * RewardVideoActivity, which also passes a scene.
     */
    public void showReward(View view){
        AdTopManager.getInstance().loadAdvRewardVideo(AdConstance.AD_REWARD, new AdvRewardListener() {
            @Override
            public void onSuccess(ATRewardVideoAd atRewardVideoAd) {
                // Shows the ad directly, with no null or readiness check before the call.
                atRewardVideoAd.show(TestActivity.this);
            }

            @Override
            public void onError(int errCode, String errMessage,String adInfo) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onShow(String ecpm) {

            }
        });
    }

    public void showInsert(View view){
        AdTopManager.getInstance().loadAdvInsert(AdConstance.AD_INSERT, new AdvInsertListener() {
            @Override
            public void onSuccess(ATInterstitial atInterstitial) {
                // Shows through AdTopManager.showInsertAd rather than through the ATInterstitial
                // passed to this callback.
                AdTopManager.getInstance().showInsertAd(TestActivity.this);
            }

            @Override
            public void onError(int errCode, String errMessage,String adInfo) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }
        });
    }

    public void showSplash(View view){
        Intent intent = new Intent(this, AdvSplashActivity.class);
        // Passes only the "id" extra. With no preloaded splash, AdvSplashActivity loads one with
        // the VIDEO_SCENE_CACHE scene.
        intent.putExtra("id",AdConstance.AD_SPLASH);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code 100 used in showSplash. Only a log line is written, and
        // resultCode and data are ignored.
        if(100 == requestCode){
            Logger.d(TAG,"开屏播放完成");
        }
    }

    public void stream(View view){
        ExpressAdvView adv_stream = findViewById(R.id.adv_stream);
        // Both views take the screen width in dp. The first is a stream with a post id, the
        // second a banner with an empty post id.
        adv_stream.setAdWidth(AdvUtils.getInstance().getScreenWidthDP());
        adv_stream.setAdType(AdConstance.AD_TYPE_STREAM);
        adv_stream.setAdSource(AdConstance.AD_SOURCE_TO);
        adv_stream.setAdPost(AdConstance.AD_STREAM);
        adv_stream.loadAd();

        ExpressAdvView adv_banner = findViewById(R.id.adv_banner);
        adv_banner.setAdWidth(AdvUtils.getInstance().getScreenWidthDP());
        adv_banner.setAdType(AdConstance.AD_TYPE_BANNER);
        adv_banner.setAdSource(AdConstance.AD_SOURCE_TO);
        adv_banner.setAdPost("");
        adv_banner.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
