/*
 * Settings bean for reward-video tips, read through AdvPluginChannel.getTips() by TipsUtils. The
 * offon switch must be "1" for scene toasts to show at all, and show_second sets how long until
 * they repeat. The vip, assist and skin texts are the per-scene toast texts. The two toast_window
 * text and delay pairs feed the overlay banner that showWindowToast adds to an activity's window.
 */
package com.milevo.downward.grant.nativeview.adv.entity;

public class TipsWindow {

    /**
     * Defaults to "0", so scene toasts stay off unless this is set to exactly "1".
     */
    private String offon = "0";
    /**
     * Parsed in TipsUtils.showToast, where the repeat delay is this value plus 3 seconds; for
     * example "2" gives 5000 ms.
     */
    private String show_second;
    private String vip_txt;
    private String assist_txt;
    private String skin_txt;
    private String offon_window = "0";
    /**
     * Overlay text for the app window style; an empty value makes showWindowToast skip the
     * overlay.
     */
    private String toast_window_permission;
    /**
     * Seconds before the app-style overlay appears, multiplied by 1000 in showWindowToast; the
     * default "0" adds it with no delay.
     */
    private String toast_window_permission_delayed = "0";
    /**
     * Overlay text for the task window style; an empty value skips the overlay.
     */
    private String toast_window_task;
    /**
     * Seconds before the task-style overlay appears, also defaulting to "0".
     */
    private String toast_window_task_delayed = "0";

    public String getOffon() {
        return offon;
    }

    public void setOffon(String offon) {
        this.offon = offon;
    }

    public String getShow_second() {
        return show_second;
    }

    public void setShow_second(String show_second) {
        this.show_second = show_second;
    }

    public String getVip_txt() {
        return vip_txt;
    }

    public void setVip_txt(String vip_txt) {
        this.vip_txt = vip_txt;
    }

    public String getAssist_txt() {
        return assist_txt;
    }

    public void setAssist_txt(String assist_txt) {
        this.assist_txt = assist_txt;
    }

    public String getSkin_txt() {
        return skin_txt;
    }

    public void setSkin_txt(String skin_txt) {
        this.skin_txt = skin_txt;
    }

    public String getOffon_window() {
        return offon_window;
    }

    public void setOffon_window(String offon_window) {
        this.offon_window = offon_window;
    }

    public String getToast_window_permission() {
        return toast_window_permission;
    }

    public void setToast_window_permission(String toast_window_permission) {
        this.toast_window_permission = toast_window_permission;
    }

    public String getToast_window_permission_delayed() {
        return toast_window_permission_delayed;
    }

    public void setToast_window_permission_delayed(String toast_window_permission_delayed) {
        this.toast_window_permission_delayed = toast_window_permission_delayed;
    }

    public String getToast_window_task() {
        return toast_window_task;
    }

    public void setToast_window_task(String toast_window_task) {
        this.toast_window_task = toast_window_task;
    }

    public String getToast_window_task_delayed() {
        return toast_window_task_delayed;
    }

    public void setToast_window_task_delayed(String toast_window_task_delayed) {
        this.toast_window_task_delayed = toast_window_task_delayed;
    }

    /**
     * Prints every field in quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "TipsWindow{" +
                "offon='" + offon + '\'' +
                ", show_second='" + show_second + '\'' +
                ", vip_txt='" + vip_txt + '\'' +
                ", assist_txt='" + assist_txt + '\'' +
                ", skin_txt='" + skin_txt + '\'' +
                ", offon_window='" + offon_window + '\'' +
                ", toast_window_permission='" + toast_window_permission + '\'' +
                ", toast_window_permission_delayed='" + toast_window_permission_delayed + '\'' +
                ", toast_window_task='" + toast_window_task + '\'' +
                ", toast_window_task_delayed='" + toast_window_task_delayed + '\'' +
                '}';
    }
}
