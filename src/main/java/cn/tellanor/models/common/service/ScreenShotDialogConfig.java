/*
 * Holds the click callback and the resource ids that the screenshot dialog uses for its button
 * background, share icon, report icon and text color. The one-argument constructor keeps the
 * default resources below; the five-argument one replaces all four. ScreenShotDialog reads the
 * style getters only while building its views, so later style setters do not restyle a dialog
 * already shown. The callback, however, is read again on each tap.
 */
package cn.tellanor.models.common.service;

import cn.tellanor.gloudutils.R;

import java.io.Serializable;

public class ScreenShotDialogConfig implements Serializable {
    /**
     * 分享举报回调
     */
    private ScreenDialogClickCallback mScreenDialogClickCallback;
    /**
     * dialog分享举报按钮背景
     */
    private int mBtnRes = R.drawable.screenshot_report_btn_bg;
    /**
     * dialog分享icon
     */
    private int mShareIconRes = R.drawable.screenshot_share_icon;
    /**
     * dialog举报icon
     */
    private int mReportIconRes = R.drawable.screenshot_report_icon;
    /**
     * dialog分享举报文字颜色
     */
    private int mTextColorRes = R.color.colorTextPrimary;

    /**
     * Only the callback is set; the button background, icons and text color keep their defaults.
     */
    public ScreenShotDialogConfig(ScreenDialogClickCallback screenDialogClickCallback) {
        this.mScreenDialogClickCallback = screenDialogClickCallback;
    }

    /**
     * All four ints are resource ids: three drawables and one color resource, not a color value.
     */
    public ScreenShotDialogConfig(ScreenDialogClickCallback screenDialogClickCallback, int btnRes, int shareIconRes, int reportIconRes, int textColorRes) {
        this.mScreenDialogClickCallback = screenDialogClickCallback;
        this.mBtnRes = btnRes;
        this.mShareIconRes = shareIconRes;
        this.mReportIconRes = reportIconRes;
        this.mTextColorRes = textColorRes;
    }

    /**
     * Read on every share or report tap, so a replacement set later takes effect on an open
     * dialog.
     */
    public ScreenDialogClickCallback getmScreenDialogClickCallback() {
        return mScreenDialogClickCallback;
    }

    public void setmScreenDialogClickCallback(ScreenDialogClickCallback mScreenDialogClickCallback) {
        this.mScreenDialogClickCallback = mScreenDialogClickCallback;
    }

    public int getmBtnRes() {
        return mBtnRes;
    }

    public void setmBtnRes(int mBtnRes) {
        this.mBtnRes = mBtnRes;
    }

    public int getmShareIconRes() {
        return mShareIconRes;
    }

    public void setmShareIconRes(int mShareIconRes) {
        this.mShareIconRes = mShareIconRes;
    }

    public int getmReportIconRes() {
        return mReportIconRes;
    }

    public void setmReportIconRes(int mReportIconRes) {
        this.mReportIconRes = mReportIconRes;
    }

    public int getmTextColorRes() {
        return mTextColorRes;
    }

    public void setmTextColorRes(int mTextColorRes) {
        this.mTextColorRes = mTextColorRes;
    }
}
