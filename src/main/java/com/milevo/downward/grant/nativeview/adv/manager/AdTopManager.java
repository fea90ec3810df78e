/*
 * Singleton that creates one AnyThink SDK ad object per load request, for the reward video,
 * interstitial, splash, banner and native formats. It relays each SDK callback to the matching
 * method of the caller's listener. Load and play failures are reported as an AdConstance code plus
 * the SDK's description and full error text. Reward, interstitial, banner and native loads bind
 * the caller's listener through a new SDK listener per call. The splash instead uses one shared
 * SDK listener that forwards to whatever AdvSplashListener is in mScreenListener when the callback
 * fires.
 */
package com.milevo.downward.grant.nativeview.adv.manager;

import android.app.Activity;
import android.content.Context;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.milevo.downward.grant.App;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;
import com.milevo.downward.grant.nativeview.adv.listener.AdvInsertListener;
import com.milevo.downward.grant.nativeview.adv.listener.AdvRewardListener;
import com.milevo.downward.grant.nativeview.adv.listener.AdvSplashListener;
import com.milevo.downward.grant.nativeview.adv.listener.AdvStreamListener;
import com.milevo.downward.grant.nativeview.adv.utils.Logger;

/**
 * Loads every ad format through the TopOn (AnyThink) SDK and turns the SDK's callbacks into the
 * app's ad listeners.
 */
public final class AdTopManager {
    private static final String TAG = "AdTopManager";
    /**
     * Passed to ATSplashAd as its fetch timeout of 5000 ms; a load that runs past it is reported
     * through onAdLoadTimeout.
     */
    private static final int SPLASH_TIMEOUT = 5000;
    private static final AdTopManager mInstance = new AdTopManager();

    /**
     * The eCPM of the last reward video that started playing, as text. It is set in
     * onRewardedVideoAdPlayStart and cleared only by onResetReward.
     */
    private String mEcpm;
    /**
     * The most recent interstitial requested; each loadAdvInsert replaces it, so showInsertAd can
     * only show the latest one.
     */
    private ATInterstitial mInsertAd;
    /**
     * Kept until it is shown, so a splash that loads after its screen ended serves the next one.
     */
    private ATSplashAd mSplashAd;
    /**
     * Splash callbacks go to whichever listener is here when they fire, not necessarily the one
     * that started the load.
     */
    private AdvSplashListener mScreenListener;

    public static AdTopManager getInstance() {
        return mInstance;
    }

    /**
     * Same as the three-argument load with a null scene; the scene is used only in the log line.
     */
    public void loadAdvRewardVideo(String code, AdvRewardListener listener) {
        loadAdvRewardVideo(code, null, listener);
    }

    public void loadAdvRewardVideo(String code, String scene, final AdvRewardListener listener) {
        Logger.d(TAG, "loadAdvRewardVideo-->code:" + code + ",scene:" + scene);
        // A new SDK object is made per call. The listener captures it and passes it to onSuccess,
        // so showing it is left to the caller.
        final ATRewardVideoAd rewardAd = new ATRewardVideoAd(App.getInstance().getContext(), code);
        rewardAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                listener.onSuccess(rewardAd);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                listener.onError(AdConstance.LOAD_ERROR, error.getDesc(), error.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                // The eCPM is stored before notifying, so getEcpm already returns this value
                // inside onShow, which receives the same text.
                mEcpm = String.valueOf(info.getEcpm());
                listener.onShow(mEcpm);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
                listener.onError(AdConstance.VIDEO_ERROR, error.getDesc(), error.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                listener.onClose();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                listener.onClick();
            }

            @Override
            public void onReward(ATAdInfo info) {
                listener.onRewardVerify();
            }
        });
        rewardAd.load();
    }

    public String getEcpm() {
        return mEcpm;
    }

    /**
     * After this, getEcpm returns null until the next reward video starts playing.
     */
    public void onResetReward() {
        mEcpm = null;
    }

    public void loadAdvInsert(String code, final AdvInsertListener listener) {
        final ATInterstitial insertAd = new ATInterstitial(App.getInstance().getContext(), code);
        // The object is stored before loading. showInsertAd checks isAdReady, so calling it before
        // the load finishes does nothing.
        mInsertAd = insertAd;
        insertAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                listener.onSuccess(insertAd);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                listener.onError(AdConstance.LOAD_ERROR, error.getDesc(), error.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo info) {
                listener.onClick();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo info) {
                listener.onShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo info) {
                listener.onClose();
            }
        });
        insertAd.load();
    }

    public void showInsertAd(Activity activity) {
        if (mInsertAd != null && mInsertAd.isAdReady()) {
            mInsertAd.show(activity);
        }
    }

    public void loadAdvOpenScreen(String code, String scene, AdvSplashListener listener) {
        Logger.d(TAG, "loadAdvOpenScreen-->code:" + code + ",scene:" + scene);
        // The listener is set before the splash is created, because the shared mSplashListener
        // reads mScreenListener on every callback.
        mScreenListener = listener;
        // This replaces any earlier splash object, including one that was loaded but not yet
        // shown.
        mSplashAd = new ATSplashAd(App.getInstance().getContext(), code, mSplashListener, SPLASH_TIMEOUT);
        mSplashAd.loadAd();
    }

    /**
     * The loaded splash while it is ready and not yet shown, else null.
     */
    public ATSplashAd getSplash() {
        return mSplashAd != null && mSplashAd.isAdReady() ? mSplashAd : null;
    }

    /**
     * Lets another screen receive the callbacks of the splash already in mSplashAd without
     * starting a new load.
     */
    public void setScreenAdvListener(AdvSplashListener listener) {
        this.mScreenListener = listener;
    }

    /**
     * One listener object serves every splash load and forwards each event to the current
     * mScreenListener.
     */
    private final ATSplashAdListener mSplashListener = new ATSplashAdListener() {
        @Override
        public void onAdLoaded(boolean isTimeout) {
            // The isTimeout flag is ignored. The listener receives mSplashAd, the newest splash,
            // even if an earlier load is the one that finished.
            mScreenListener.onSuccess(mSplashAd);
        }

        @Override
        public void onAdLoadTimeout() {
            mScreenListener.onTimeOut();
        }

        @Override
        public void onNoAdError(AdError error) {
            mScreenListener.onError(AdConstance.LOAD_ERROR, error.getDesc(), error.getFullErrorInfo());
        }

        @Override
        public void onAdShow(ATAdInfo info) {
            mScreenListener.onShow();
        }

        @Override
        public void onAdClick(ATAdInfo info) {
            mScreenListener.onClick();
        }

        @Override
        public void onAdDismiss(ATAdInfo info) {
            mScreenListener.onClose();
        }
    };

    /**
     * Banner and native loads use the caller's context instead of the application context; the
     * banner view itself is what onSuccessExpressAd receives.
     */
    public void loadAdvBanner(Context context, String code, final AdvStreamListener listener) {
        final ATBannerView bannerView = new ATBannerView(context);
        bannerView.setPlacementId(code);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                listener.onSuccessExpressAd(bannerView);
            }

            @Override
            public void onBannerFailed(AdError error) {
                listener.onError(AdConstance.LOAD_ERROR, error.getDesc(), error.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo info) {
                listener.onClick();
            }

            @Override
            public void onBannerShow(ATAdInfo info) {
                listener.onShow();
            }

            @Override
            public void onBannerClose(ATAdInfo info) {
                listener.onClose();
            }
        });
        bannerView.loadAd();
    }

    public void loadAdvStream(Context context, String code, final AdvStreamListener listener) {
        // A one-element array lets the anonymous listener refer to the ATNative that is built with
        // it. The slot is filled before makeAdRequest, so it is set by the time onNativeAdLoaded
        // reads it.
        final ATNative[] atNative = new ATNative[1];
        atNative[0] = new ATNative(context, code, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                listener.onSuccessExpressAd(atNative[0]);
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                listener.onError(AdConstance.LOAD_ERROR, error.getDesc(), error.getFullErrorInfo());
            }
        });
        atNative[0].makeAdRequest();
    }
}
