package com.misaza.api.core;

/**
 * 界面初始化的三个步骤
 */
public interface InitViews {
    /** 取得控件 */
    void getViews();

    /** 设置控件内容 */
    void setViews();

    /** 设置监听 */
    void setListeners();
}
