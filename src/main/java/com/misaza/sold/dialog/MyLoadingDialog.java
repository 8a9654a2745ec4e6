/*
 * Loading dialog with the fixed progress_dialog style, whose frame animation runs while the dialog
 * is shown. The view is set up in the constructor; show starts the animation and dismiss stops it
 * first.
 */
package com.misaza.sold.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.misaza.sold.R;

public class MyLoadingDialog extends Dialog {

	AnimationDrawable animation;
	ImageView imageView;

	public MyLoadingDialog(Activity activity, Context context) {
		super(context, R.style.progress_dialog);
		// The view is built in the constructor, not in onCreate, so animation is already assigned
		// when show is first called.
		initView();
	}

	private void initView() {
		this.setContentView(R.layout.my_loading_dialog);
		imageView = (ImageView) this.findViewById(R.id.loading);
		animation = (AnimationDrawable) imageView.getDrawable();
	}

	@Override
	public void dismiss() {
		// Stops the frame animation only when it is running, before the dialog closes.
		if (animation != null && animation.isRunning()) {
			animation.stop();
		}
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
		animation.start();
	}

}
