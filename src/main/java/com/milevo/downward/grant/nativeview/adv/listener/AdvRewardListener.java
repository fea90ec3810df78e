package com.milevo.downward.grant.nativeview.adv.listener;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

public interface AdvRewardListener extends AdvBaseListener {
    /**
     * Gets the reward ad object. Reward and show arrive as separate callbacks, and show carries
     * the eCPM.
     */
    void onSuccess(ATRewardVideoAd ad);

    void onRewardVerify();

    void onShow(String ecpm);
}
