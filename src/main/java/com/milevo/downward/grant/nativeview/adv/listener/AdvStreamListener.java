/*
 * Feed ad listener with two onSuccessExpressAd overloads, one receiving a banner view and one a
 * native ad object.
 */
package com.milevo.downward.grant.nativeview.adv.listener;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;

public interface AdvStreamListener extends AdvBaseListener {

    void onSuccessExpressAd(ATBannerView ad);

    void onSuccessExpressAd(ATNative ad);
}
