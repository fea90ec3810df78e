// Stand-in for the AnyThink SDK's banner view (an ad service that is not rebuilt here): a fill puts
// a plain view in it.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.request(placementId, error -> {
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            ATAdInfo info = new ATAdInfo();
            removeAllViews();
            addView(ATSDK.adView(getContext(), "Banner", () -> listener.onBannerClicked(info)));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        });
    }
}
