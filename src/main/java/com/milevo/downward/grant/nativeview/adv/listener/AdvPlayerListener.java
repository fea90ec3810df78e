/*
 * Callbacks for a full-screen video session; AdvPlayerManager implements them and forwards all but
 * onViewHeight to the listener given to startReward or startScreen.
 */
package com.milevo.downward.grant.nativeview.adv.listener;

/**
 * 视频播放的全局监听
 */
public interface AdvPlayerListener {


    /**
     * 视频播放完成
     */
    void onSuccess();

    /**
     * 视频点击领取奖励
     */
    void onRewardVerify();

    void onError(int code, String msg, String response);

    /**
     * 视频聚合广告被展示
     */
    void onShow(String scene);

    void onViewHeight(int height);

    /**
     * 视频聚合广告被点击
     */
    void onClick();

    /**
     * 视频聚合广告被关闭
     */
    void onClose(String ad_source);

}
