/*
 * Interstitial listener that adds onSuccess, handing over the loaded ATInterstitial.
 */
package com.milevo.downward.grant.nativeview.adv.listener;

import com.anythink.interstitial.api.ATInterstitial;

public interface AdvInsertListener extends AdvBaseListener {

    void onSuccess(ATInterstitial atInterstitial);
}
