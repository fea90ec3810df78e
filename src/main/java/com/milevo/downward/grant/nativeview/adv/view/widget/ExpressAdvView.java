/*
 * FrameLayout that loads one stream or banner ad for itself through AdTopManager and acts as the
 * listener that receives the result. loadAd reads the type, source and post id, so the setters
 * must run first. On success, the ad view replaces any children at mAdWidth dp converted to
 * pixels. A native ad is rendered into a new ATNativeAdView whose impression and click events feed
 * the same onShow and onClick logging. Errors and closes remove every child.
 */
package com.milevo.downward.grant.nativeview.adv.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.NativeAd;
import com.milevo.downward.grant.nativeview.adv.constants.AdConstance;
import com.milevo.downward.grant.nativeview.adv.listener.AdvStreamListener;
import com.milevo.downward.grant.nativeview.adv.manager.AdTopManager;
import com.milevo.downward.grant.nativeview.adv.utils.Logger;

/**
 * Shows a stream (native express) or banner ad at the given width; an error or a close empties it.
 */
public class ExpressAdvView extends FrameLayout implements AdvStreamListener {
    private static final String TAG = "ExpressAdvView";
    private int mAdWidth;
    /**
     * Compared with the AdConstance type constants in loadAd; a null or unmatched value loads
     * nothing.
     */
    private String mAdType;
    private String mAdSource;
    /**
     * The placement id passed to AdTopManager as the ad code.
     */
    private String mAdPost;

    public ExpressAdvView(Context context) {
        super(context);
    }

    public ExpressAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width in dp.
     */
    public void setAdWidth(int adWidth) {
        this.mAdWidth = adWidth;
    }

    public void setAdType(String adType) {
        this.mAdType = adType;
    }

    public void setAdSource(String adSource) {
        this.mAdSource = adSource;
    }

    public void setAdPost(String adPost) {
        this.mAdPost = adPost;
    }

    /**
     * Only the TopOn source is served; any other source loads nothing.
     */
    public void loadAd() {
        Logger.d(TAG, "loadAd-->type:" + mAdType + ",source:" + mAdSource + ",post:" + mAdPost);
        // Any source other than TopOn returns here, so the view stays empty and no listener method
        // is called.
        if (!AdConstance.AD_SOURCE_TO.equals(mAdSource)) return;
        // A type that is neither stream nor banner also loads nothing.
        if (AdConstance.AD_TYPE_STREAM.equals(mAdType)) {
            AdTopManager.getInstance().loadAdvStream(getContext(), mAdPost, this);
        } else if (AdConstance.AD_TYPE_BANNER.equals(mAdType)) {
            AdTopManager.getInstance().loadAdvBanner(getContext(), mAdPost, this);
        }
    }

    private void showAd(View adView) {
        // Clears any earlier ad so that a reload shows one ad instead of two stacked in the frame.
        removeAllViews();
        // Converts dp to px: 320 dp at density 3 gives 960 px. The height follows the ad's
        // content.
        int width = (int) (mAdWidth * getResources().getDisplayMetrics().density);
        addView(adView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onSuccessExpressAd(ATBannerView ad) {
        showAd(ad);
    }

    @Override
    public void onSuccessExpressAd(ATNative ad) {
        NativeAd nativeAd = ad.getNativeAd();
        ATNativeAdView adView = new ATNativeAdView(getContext());
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo info) {
                onShow();
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo info) {
                onClick();
            }
        });
        // The native ad is rendered into the new container, with null as the second argument,
        // before the container is added like a banner.
        nativeAd.renderAdContainer(adView, null);
        showAd(adView);
    }

    @Override
    public void onClick() {
        Logger.d(TAG, "onClick-->");
    }

    @Override
    public void onShow() {
        Logger.d(TAG, "onShow-->");
    }

    @Override
    public void onClose() {
        Logger.d(TAG, "onClose-->");
        // Closing removes the ad, so the view becomes empty.
        removeAllViews();
    }

    @Override
    public void onError(int code, String msg, String response) {
        Logger.d(TAG, "onError-->code:" + code + ",message:" + msg);
        // A failed load leaves the view empty and also clears any ad that was shown earlier.
        removeAllViews();
    }
}
