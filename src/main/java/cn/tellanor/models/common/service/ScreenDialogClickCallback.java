/*
 * Receives share and report taps from the screenshot dialog, each with the image path and its
 * time.
 */
package cn.tellanor.models.common.service;

public interface ScreenDialogClickCallback {
	/**
	 * 分享
	 */
	void OnShare(String filepath, long date);

	/**
	 * 举报
	 */
	void OnReport(String filepath, long date);
}
