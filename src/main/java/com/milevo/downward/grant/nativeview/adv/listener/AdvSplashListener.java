/*
 * Splash ad listener that adds a timeout callback and onSuccess with the loaded ATSplashAd.
 */
package com.milevo.downward.grant.nativeview.adv.listener;

import com.anythink.splashad.api.ATSplashAd;

public interface AdvSplashListener extends AdvBaseListener {

    void onTimeOut();
    void onSuccess(ATSplashAd atSplashAd);
}
