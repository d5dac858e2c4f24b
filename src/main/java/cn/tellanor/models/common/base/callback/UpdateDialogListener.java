/*
 * Receives an update request, with a file flag and a value of type T, or a cancel.
 */
package cn.tellanor.models.common.base.callback;

/**
 * 定义一个回调接口,回调显示处理状态
 * 
 */

public interface UpdateDialogListener<T> {

	public void onUpdate(boolean isDisplaceFile, T uri);

	public void cancel();
	
}
