/*
 * Common ad callbacks that the insert, splash, stream and reward listeners extend.
 */
package com.milevo.downward.grant.nativeview.adv.listener;

/**
 * 广告回调接口类
 */
public interface AdvBaseListener {

    void onClick();

    void onShow();

    void onClose();

    void onError(int code, String msg, String response);

}
