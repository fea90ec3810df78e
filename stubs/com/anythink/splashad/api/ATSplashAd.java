// Stand-in for the AnyThink SDK's splash (an ad service that is not rebuilt here): a request slower
// than fetchAdTimeout reports the timeout first and its fill after it; show puts a plain view in the
// container.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private final int fetchAdTimeout;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void loadAd() {
        boolean late = ATSDK.requestMillis > fetchAdTimeout;
        if (late) ATSDK.post(fetchAdTimeout, listener::onAdLoadTimeout);
        ATSDK.request(placementId, error -> {
            ready = error == null;
            if (ready) listener.onAdLoaded(late);
            else listener.onNoAdError(error);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        container.addView(ATSDK.adView(activity, "Splash", () -> listener.onAdClick(info)));
        ATSDK.show(() -> listener.onAdShow(info), () -> listener.onAdDismiss(info));
    }
}
