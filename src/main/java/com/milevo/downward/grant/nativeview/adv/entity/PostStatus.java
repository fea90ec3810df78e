/*
 * Plain holder for one ad result item carried through AdvPlayerManager's subject, with the source,
 * post id, click flag and eCPM all kept as strings.
 */
package com.milevo.downward.grant.nativeview.adv.entity;

import android.text.TextUtils;

public class PostStatus {
    private String ad_source;
    private String postid;
    private String is_click;
    private String ecpm; //广告eCPM

    public String getAd_source() {
        return ad_source;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getIs_click() {
        return is_click;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public String getEcpm() {
        // A null or empty eCPM is replaced by "0" and stored, so an unset eCPM reads back as "0"
        // instead of null.
        if (TextUtils.isEmpty(ecpm)) ecpm = "0";
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
}
