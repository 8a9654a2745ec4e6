package com.misaza.sold.core;

public interface ApiRequestListener {
	/**
	 * 请求成功后返回的数据
	 * 
	 * @param action
	 * @param result
	 *            解析出来的数据，可能是Json对象，可能是一个字符串
	 */
	public void onSuccess(AppApi.Action action, Object result);

	/**
	 * 请求失败的回调方法，需要UI自己处理
	 * 
	 * @param action
	 * @param result 错误信息
	 */
	public void onError(AppApi.Action action, Object result);

}
