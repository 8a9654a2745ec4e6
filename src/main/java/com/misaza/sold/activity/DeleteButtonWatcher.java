/*
 * Shows the given clear button while the watched text has content and hides it once the text is
 * empty. Only onTextChanged does any work; the other two callbacks stay empty.
 */
package com.misaza.sold.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有内容时显示它的清除按钮，没有内容时隐藏
 */
class DeleteButtonWatcher implements TextWatcher {
	final View deleteButton;

	DeleteButtonWatcher(View deleteButton) {
		this.deleteButton = deleteButton;
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// GONE rather than INVISIBLE, so a hidden button also gives up its layout space.
		// TextUtils.isEmpty treats null and "" alike.
		deleteButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
	}
}
