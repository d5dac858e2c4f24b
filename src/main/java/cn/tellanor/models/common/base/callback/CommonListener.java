/*
 * Reports success or failure of a task, each with a value of type T.
 */
package cn.tellanor.models.common.base.callback;

/**
 * 定义一个回调接口,回调显示处理状态
 * 
 */

public interface CommonListener<T> {

	public void onSuc(T path);

	public void onFailed(T path);
	
}
