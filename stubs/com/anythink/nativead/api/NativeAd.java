// Stand-in for the AnyThink SDK's native ad (an ad service that is not rebuilt here): rendering
// puts a plain view in the container and reports the impression.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class NativeAd {
    private ATNativeEventListener listener;

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        ATAdInfo info = new ATAdInfo();
        view.addView(ATSDK.adView(view.getContext(), "Native", () -> listener.onAdClicked(view, info)));
        listener.onAdImpressed(view, info);
    }
}
