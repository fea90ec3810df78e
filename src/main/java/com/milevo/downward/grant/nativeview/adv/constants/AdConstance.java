/*
 * Shared constants for the ad layer: placement IDs, ad source and display-type codes kept as
 * strings, integer error codes, and video scene codes that AdvPlayerManager and TipsUtils compare
 * with equals.
 */
package com.milevo.downward.grant.nativeview.adv.constants;

public interface AdConstance {

    String CHANNEL = "test";

    String VIDEO_APPID = "";

    String TO_APP_ID = "YOUR_APP_ID";

    String TO_APP_KEY = "YOUR_APP_KEY";

    String AD_SPLASH = "b62fa0c0c53ecf";
    String AD_INSERT = "b62fa0c0c40144";
    String AD_STREAM = "b62fa0c0ad35d3";
    String AD_REWARD = "b62fa0c0b3b0b7";
    String AD_BANNER = "";

    String VIDEO_CONFIG = ".json";

    /**
     * 广告渠道
     */
    String AD_SOURCE_TT = "1";
    /**
     * Source codes are strings, so compare them with equals rather than by number.
     */
    String AD_SOURCE_TO = "8";
    String AD_SOURCE_TX = "3";
    String AD_SOURCE_KS = "5";

    /**
     * 展示场景:1:信息流广告，2:插屏广告，3:BANNER广告，4:激励视频，5:全屏视频，6:开屏广告，7:Draw信息流，8:自定义广告
     */
    String AD_TYPE_STREAM = "1";
    String AD_TYPE_INSERT = "2";
    String AD_TYPE_BANNER = "3";
    String AD_TYPE_REWARD_VIDEO = "4";
    String AD_TYPE_FULL_VIDEO = "5";
    String AD_TYPE_SPLASH = "6";
    String AD_TYPE_DRAW_VIDEO = "7";
    String AD_TYPE_NATIVE_STREAM = "8";

    /**
     * 失败/错误的场景=加载失败/渲染失败/展示错误
     */
    int LOAD_ERROR = 40000;
    int RENDER_FAIL = 40003;
    int AD_ERROR = 40001;
    int VIDEO_ERROR = 40002;

    /**
     * 视频场景
     */
    String VIDEO_SCENE_VIP = "1";
    String VIDEO_SCENE_ASSIST = "2";
    String VIDEO_SCENE_SKIN = "3";
    String VIDEO_SCENE_REDBAG = "20";
    String VIDEO_SCENE_REWARD = "10";
    String VIDEO_SCENE_CACHE = "9";

}
